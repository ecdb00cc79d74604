/*
 * Wraps one pager item model so its page is drawn by calling the object, which renders PagerItem
 * for that model.
 */
package onboarding

import androidx.compose.runtime.Composable
import org.syretec.torlelio.features.onBoardingQuiz.data.PornIsDrugPagerItemModel

/**
 * Composable body for one pager page.
 */
internal class OnBoardingPageItemContent(
    private val pagerItem: PornIsDrugPagerItemModel,
    private val pageIndex: Int,
) {
    @Composable
    operator fun invoke() {
        PagerItem(pagerItem)
    }
}
