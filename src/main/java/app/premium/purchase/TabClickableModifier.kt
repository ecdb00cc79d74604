/*
 * Adds tab selection to a given modifier: a click runs TabSelectedClickHandler with the captured
 * tab, view model, scope and list state.
 */
package app.premium.purchase

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import org.syretec.torlelio.features.newPurchasePremiumPage.NewPurchasePremiumPageViewModel
import org.syretec.torlelio.features.newPurchasePremiumPage.data.NewPurchasePremiumTabDataModel

class TabClickableModifier(
    private val tabData: NewPurchasePremiumTabDataModel,
    private val viewModel: NewPurchasePremiumPageViewModel,
    private val scope: CoroutineScope,
    private val tabLayoutState: LazyListState
) : @Composable (Modifier) -> Modifier {

    @Composable
    override fun invoke(modifier: Modifier): Modifier {
        // remember keeps one interaction source for this call site across recompositions. With
        // indication set to null, the click shows no ripple or other visual feedback. A new
        // handler is built on each recomposition from the current arguments.
        return modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = TabSelectedClickHandler(
                tabData,
                viewModel,
                scope,
                tabLayoutState
            )
        )
    }
}
