/*
 * Renders one pager page by picking the model at the given index and showing it through PagerItem
 * inside a box with zero padding.
 */
package onboarding

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import com.google.accompanist.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.syretec.torlelio.features.onBoardingQuiz.data.PornIsDrugPagerItemModel

@Composable
internal fun PagerScope.OnboardingPagerPage(
    pagesData: List<PornIsDrugPagerItemModel>,
    pageNumber: Int,
) {
    Box(Modifier.padding(horizontal = 0.dp, vertical = 0.dp)) {
        // pageNumber must lie in 0 until pagesData.size, or the list access throws.
        PagerItem(model = pagesData[pageNumber])
    }
}
