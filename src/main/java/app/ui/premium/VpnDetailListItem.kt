/*
 * Lazy-list item that shows NetworkMessageBanner for the current loading result of the switch
 * states.
 */
package app.ui.premium

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.airbnb.mvrx.Async
import org.syretec.torlelio.features.switchPage.main.data.SwitchPageDataModel
import org.syretec.torlelio.features.switchPage.vpnDetailPage.VpnDetailPageViewModel
import org.syretec.torlelio.features.switchPage.vpnDetailPage.data.VpnSwitchStateDataModel
import app.switchpage.state.SwitchPageListener

internal class VpnDetailListItem(
    private val viewModel: VpnDetailPageViewModel,
    private val actions: SwitchPageListener,
    private val dataModel: SwitchPageDataModel,
    private val switchStates: State<Async<ArrayList<VpnSwitchStateDataModel>>>
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Reading switchStates.value during composition subscribes this item to the State, so it
        // recomposes whenever the Async result changes, rather than only when the item is rebuilt.
        NetworkMessageBanner(viewModel, switchStates.value, actions, dataModel)
    }
}
