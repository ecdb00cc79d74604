/*
 * Click handler for the pager's top button: whichever page the pager is on, it sets the shared
 * selected step to EMPOWER_YOURSELF_PAGE.
 */
package onboarding

import androidx.compose.runtime.MutableState
import app.onboarding.OnboardingPage
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import org.syretec.torlelio.features.onBoardingQuiz.data.PornIsDrugPagerItemModel

@OptIn(ExperimentalPagerApi::class)
internal class PagerNextClickAction(
    private val pagerState: PagerState,
    private val pagerItems: List<PornIsDrugPagerItemModel>,
    private val selectedStep: MutableState<OnboardingPage>
) : Function0<Unit> {
    override fun invoke() {
        val eventName = if (pagerState.currentPage == pagerItems.size - 1) {
            "porn_is_drug_skip"
        } else {
            "porn_is_drug_continue"
        }

        // This runs on every page and never moves the pager itself, so a press skips any pages not
        // yet swiped to.
        selectedStep.value = OnboardingPage.EMPOWER_YOURSELF_PAGE
    }
}
