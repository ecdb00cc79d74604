/*
 * When invoked, it resets the verification message and then starts a partner request for the data
 * model's card title. The result comes back into the same view model's page state.
 */
package app.vpn.detail

import app.model.enums2.PartnerSentenceType
import org.syretec.torlelio.features.switchPage.main.data.SwitchPageDataModel
import org.syretec.torlelio.features.switchPage.vpnDetailPage.VpnDetailPageViewModel
import switchpage.PartnerRequestLauncher

class ShowCardAction(
    private val viewModel: VpnDetailPageViewModel,
    private val dataModel: SwitchPageDataModel,
    private val dialogHandler: PartnerSentenceType
) : (VpnDetailPageState) -> Unit {
    override fun invoke(state: VpnDetailPageState) {
        // The old verification message becomes Loading(null) before launching, so
        // VerificationResultHandler later writes the fresh result over it.
        viewModel.updateState(ClearVpnStatList)
        // The launcher receives the view model's own coroutine scope and apiWithParamsCalls. Its
        // success callback is a VerificationResultHandler bound to that same view model.
        PartnerRequestLauncher.launchPartnerRequest(
            viewModel.viewModelScope,
            dialogHandler,
            11,
            dataModel.cardTitle,
            apiWithParamsCalls = viewModel.apiWithParamsCalls,
            successData = VerificationResultHandler(viewModel)
        )
    }
}
