package onboarding

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.functions.Function2
import org.syretec.torlelio.features.onBoardingQuiz.data.PornIsDrugPagerItemModel

/**
 * Composable body for one pager page, called with the composer and changed flags like any
 * composable lambda.
 */
internal class OnBoardingPageItemContent(
    private val pagerItem: PornIsDrugPagerItemModel,
    private val pageIndex: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        PagerItem(pagerItem, composer, updateChangedFlags(pageIndex or 0b0001))
    }
}
