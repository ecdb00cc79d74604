/*
 * Renders one lazy-list item: a padded column with the benefits title, one PlanBenefitItem row per
 * feature pair, and then the plan content for the tabs. Both states are read through .value inside
 * the composable, so a change to either one recomposes this item.
 */
package app.premium.purchase

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.airbnb.mvrx.Async
import org.syretec.torlelio.R
import org.syretec.torlelio.features.newPurchasePremiumPage.NewPurchasePremiumPageViewModel
import org.syretec.torlelio.features.newPurchasePremiumPage.data.NewPurchasePremiumTabDataModel

class PremiumFeaturesListContent(
    private val viewModel: NewPurchasePremiumPageViewModel,
    private val featuresState: MutableState<Async<List<Pair<String, String>>>>,
    private val tabsState: MutableState<Async<List<NewPurchasePremiumTabDataModel>>>
) : @Composable LazyItemScope.() -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SectionTitle(title = stringResource(R.string.premium_benefits))
            // Async.invoke() gives the held value or null. With null, for example before the first
            // load, the benefit rows are skipped while the title and the plans still show.
            val featureList = featuresState.value.invoke()
            if (featureList != null) {
                for (feature in featureList) {
                    PlanBenefitItem(feature = feature)
                }
            }

            PremiumPlansContent(
                viewModel = viewModel,
                tabsState = tabsState.value
            )
        }
    }
}
