/*
 * Handles the onboarding pager's next button. Before the last item it launches an animated
 * one-page scroll; on the last item it leaves the pager by switching the shared page state.
 */
package onboarding

import androidx.compose.runtime.MutableState
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.onboarding.OnboardingPage
import org.syretec.torlelio.features.onBoardingQuiz.data.PornIsDrugPagerItemModel

internal class NextPageClickAction(
    private val pagerState: PagerState,
    private val pagerItems: List<PornIsDrugPagerItemModel>,
    private val coroutineScope: CoroutineScope,
    private val pageState: MutableState<OnboardingPage>,
) : Function0<Unit> {
    override fun invoke() {
        // With 4 items, pages 0 to 2 scroll forward, and page 3 switches to EMPOWER_YOURSELF_PAGE.
        if (pagerState.currentPage != pagerItems.size - 1) {
            coroutineScope.launch {
                PagerAdvanceCoroutine(pagerState = pagerState)
            }
        } else {
            pageState.value = OnboardingPage.EMPOWER_YOURSELF_PAGE
        }
    }
}
