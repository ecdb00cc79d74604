/*
 * Click callback for one VPN switch option: it logs page-click analytics chosen by the option's
 * identifier, then asks the view model to apply the switch. Identifiers other than 0, 1 and 2 log
 * nothing but are still forwarded.
 */
package app.ui.premium

import app.analytics.AnalyticsLogger
import org.syretec.torlelio.features.switchPage.main.data.SwitchPageDataModel
import org.syretec.torlelio.features.switchPage.vpnDetailPage.VpnDetailPageViewModel
import org.syretec.torlelio.features.switchPage.vpnDetailPage.data.VpnSwitchStateDataModel

internal class VpnSwitchClickHandler(
    private val switchState: VpnSwitchStateDataModel,
    private val viewModel: VpnDetailPageViewModel,
    private val dataModel: SwitchPageDataModel?
) : () -> Unit {
    override fun invoke() {
        // 0 = off, 1 = normal mode, 2 = strict mode
        when (switchState.identifier) {
            0 -> {
                AnalyticsLogger.logPageClick(
                    "SwitchPage",
                    "SwitchPageFragment",
                    "vpn_switch_off"
                )
            }

            // Turning on either mode logs two events, vpn_switch_on first and then the
            // mode-specific one. Identifier 1 therefore yields vpn_switch_on followed by
            // vpn_normal_on.
            1 -> {
                AnalyticsLogger.logPageClick(
                    "SwitchPage",
                    "SwitchPageFragment",
                    "vpn_switch_on"
                )
                AnalyticsLogger.logPageClick(
                    "SwitchPage",
                    "SwitchPageFragment",
                    "vpn_normal_on"
                )
            }

            2 -> {
                AnalyticsLogger.logPageClick(
                    "SwitchPage",
                    "SwitchPageFragment",
                    "vpn_switch_on"
                )
                AnalyticsLogger.logPageClick(
                    "SwitchPage",
                    "SwitchPageFragment",
                    "vpn_strict_on"
                )
            }
        }
        // When dataModel is null, the method returns here after analytics have already been
        // logged, so the click is counted but never reaches the view model.
        viewModel.handleSwitchClick(switchState, dataModel ?: return)
    }

}
