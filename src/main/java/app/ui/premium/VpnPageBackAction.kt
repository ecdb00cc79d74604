package app.ui.premium

import org.syretec.torlelio.features.switchPage.main.SwitchPageViewModel

/** Back on the VPN page: clears the clicked card, which closes the page. */
internal class VpnPageBackAction(private val viewModel: SwitchPageViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.updateSelectedModel(null)
    }
}
