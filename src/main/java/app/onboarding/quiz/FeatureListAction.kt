/*
 * Wraps two unrelated callbacks in one function object picked by an integer kind, keeping the
 * captured values as untyped fields and casting them back on every call. With kind 0, invoke gets
 * a LazyListScope and adds three items showing the icon, heading and subtitle of the entry at the
 * pager state's current index. Any other kind gets an ObdeRenState and passes it, with the stored
 * ProductId, to the view model's selectPlan. The caller must pair kind, target and argument with
 * the types that branch casts to.
 */
package app.onboarding.quiz

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import components.ComposeHelper
import app.ixtenia.ObdeRenState
import app.ixtenia.SelectPlanStateLambda
import org.syretec.torlelio.features.obdeRenScreen.IntroPremiumNewViewModel
import purchase.ProductId
import dimens.scaledDp
import dimens.scaledSp

// kind 0 fills a LazyColumn with the current feature page; any other kind selects a plan on the view model
class FeatureListAction(
    private val kind: Int,
    private val target: Any,
    private val argument: Any,
) : (Any) -> Unit {
    /**
     * Generic casts are unchecked at runtime, so a list with the wrong element type only fails
     * later, when an element is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg0: Any) {
        when (kind) {
            0 -> {
                // Each cast throws ClassCastException on a mismatched value; list entries are
                // (drawable id, (heading, subtitle)).
                val lazyListScope = arg0 as LazyListScope
                val featureData = target as java.util.ArrayList<kotlin.Pair<kotlin.Int, kotlin.Pair<kotlin.String, kotlin.String>>>
                val pagerState = argument as androidx.compose.runtime.MutableState<kotlin.Int>
                // Every item indexes featureData with pagerState.value, so the value must lie in 0
                // until featureData.size; with three features, a value of 3 throws.
                lazyListScope.item {
                    ComposeHelper.spacer(20, Modifier)
                    Image(
                        painter = painterResource(featureData[pagerState.value].first.toInt()), //icon of feature.
                        contentDescription = null,
                        modifier = Modifier
                            .size(scaledDp(370)),
                    )
                }
                // Spacers sit both above and below the heading, so the subtitle item needs no
                // leading spacer of its own.
                lazyListScope.item {
                    ComposeHelper.spacer(20, Modifier)
                    Text(
                        text = featureData[pagerState.value].second.first, //heading of feature
                        style = MaterialTheme.typography.h5.copy(
                            color = colorResource(id = 2131034362),
                            fontSize = scaledSp(23).sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                        )
                    )
                    ComposeHelper.spacer(20, Modifier)
                }
                lazyListScope.item {
                    Text(
                        text = featureData[pagerState.value].second.second, //subtitle of feature
                        style = MaterialTheme.typography.h5.copy(
                            color = colorResource(id = 2131034362),
                            fontSize = scaledSp(17).sp,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Center,
                        )
                    )
                }
            }
            else -> {
                // Here arg0 is the plan state, joined with the stored product id into a
                // SelectPlanStateLambda.
                val state = arg0 as ObdeRenState
                val productId = argument as ProductId
                (target as IntroPremiumNewViewModel).selectPlan(SelectPlanStateLambda(state, productId))
            }
        }
    }
}
