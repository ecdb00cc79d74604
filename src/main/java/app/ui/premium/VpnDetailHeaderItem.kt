/*
 * Lazy-list item that draws VpnDetailSurface from a mutable text-field state and the detail view
 * model.
 */
package app.ui.premium

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue as ScreenState
import org.syretec.torlelio.features.switchPage.vpnDetailPage.VpnDetailPageViewModel

internal class VpnDetailHeaderItem(
    private val modifierState: MutableState<ScreenState>,
    private val viewModel: VpnDetailPageViewModel
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // The same MutableState instance is passed on, so writes made through it are seen by
        // whoever owns this item's state.
        VpnDetailSurface(
            modifierState,
            viewModel
        )
    }
}
