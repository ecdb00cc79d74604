/*
 * Lays out the purchase screen as a padded, centred lazy list. Its rows come from a
 * PurchasePremiumListBuilder built with the plan state, title and price label.
 */
package onboarding

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import org.syretec.torlelio.features.newPurchasePremiumPage.data.NewPurchasePremiumPlanDataItem
import com.airbnb.mvrx.Async

@Composable
internal fun PurchasePremiumBoxContent(
    pad: PaddingValues,
    planState: MutableState<Async<NewPurchasePremiumPlanDataItem?>>,
    title: String,
    priceLabel: Any,
) {
    // A new builder is created on each recomposition. It only holds the arguments and adds the
    // rows when invoked with the list scope.
    val listBuilder =
        PurchasePremiumListBuilder(
            planState = planState,
            title = title,
            priceLabel = priceLabel,
        )

    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(pad),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        listBuilder.invoke(this)
    }
}
