/*
 * Used as a no-argument callback, it logs back-navigation clicks to analytics and then passes null
 * to the view model's updateSelectedModel.
 */
package app.ui.premium

import app.analytics.AnalyticsLogger
import org.syretec.torlelio.features.switchPage.main.SwitchPageViewModel
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

class CloseLambda(
    val viewModel: SwitchPageViewModel
) : () -> Unit {
    override fun invoke() {
        // The extra event is logged only when a custom message is stored; the back event below is
        // logged in every case.
        if (TorleLioAppSharePref.VPN_NOTIFICATION_CUSTOM_MESSAGE.length > 0) {
            AnalyticsLogger.logPageClick(
                "SwitchPage",
                "SwitchPageFragment",
                "vpn_message_entered_back"
            )
        }
        AnalyticsLogger.logPageClick(
            "SwitchPage",
            "SwitchPageFragment",
            "vpn_page_back"
        )
        viewModel.updateSelectedModel(null)
    }
}
