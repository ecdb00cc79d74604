/*
 * Logs a premium-tab click under the switch page names, then tells the view model to activate the
 * premium section. FreeTabClick is the counterpart and passes false.
 */
package app.switchpage.ui

import app.analytics.AnalyticsLogger
import app.switchpage.state.SetFlagStateLambda
import org.syretec.torlelio.features.switchPage.main.SwitchPageViewModel

internal class PremiumTabClick(
    private val viewModel: SwitchPageViewModel
) : Function0<Unit> {

    override fun invoke() {
        AnalyticsLogger.logPageClick(
            "SwitchPage",
            "SwitchPageFragment",
            "premium_tab"
        )
        viewModel.setPremiumSectionActive(true)
    }
}
