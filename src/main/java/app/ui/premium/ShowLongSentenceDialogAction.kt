/*
 * A no-argument callback that asks the detail view model to handle the SHOW_LONG_SENTENCE_DIALOG
 * click state.
 */
package app.ui.premium

import org.syretec.torlelio.features.switchPage.vpnDetailPage.VpnDetailPageViewModel
import vpnstate.VpnSwitchClickState

internal class ShowLongSentenceDialogAction(
    private val viewModel: VpnDetailPageViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.handleClickState(VpnSwitchClickState.SHOW_LONG_SENTENCE_DIALOG)
    }
}
