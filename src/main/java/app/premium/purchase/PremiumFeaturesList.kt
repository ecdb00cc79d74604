/*
 * Renders the features section of a plan-purchase page as rows of a lazy list, reading tab and
 * feature data from Compose State holders supplied by the caller. Reading those states inside
 * invoke makes the section recompose when the selected tab or either feature list changes.
 */
package app.premium.purchase

import org.syretec.torlelio.R

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import purchase.PlanTier
import org.syretec.torlelio.features.newPurchasePremiumPage.data.NewPurchasePremiumTabDataModel
import app.premium.purchase.ViewState

/**
 * Holds only State references, so one instance can be reused across recompositions while the
 * values it reads change.
 */
class PremiumFeaturesList(
    private val tabData: State<NewPurchasePremiumTabDataModel?>,
    private val premiumPurchaseFeatures: State<ViewState<List<Pair<String, String>>>>,
    private val premiumPurchaseLiteFeatures: State<ViewState<List<Pair<String, String>>>>,
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope
    ) {
        FeaturesSectionTitle(title = stringResource(id = R.string.features))

        // Only the PREMIUM tier selects the full feature list; every other value, including a null
        // tab, falls back to the lite list. A list still without data yields null and draws no
        // rows.
        val featuresList = if (tabData.value?.tabIdentifiers == PlanTier.PREMIUM) {
            premiumPurchaseFeatures.value
                .value
        } else {
            premiumPurchaseLiteFeatures.value
                .value
        }
        featuresList?.forEachIndexed { _, feature ->
            PlanBenefitItem(feature = feature)
        }
        // Fixed 80dp bottom space after the last feature row.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(80.dp))
    }
}
