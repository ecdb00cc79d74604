/*
 * Logs a free-tab click under the switch page names, then tells the view model to deactivate the
 * premium section. PremiumTabClick does the same but passes true.
 */
package app.switchpage.ui

import app.analytics.AnalyticsLogger
import app.switchpage.state.SetFlagStateLambda
import org.syretec.torlelio.features.switchPage.main.SwitchPageViewModel

internal class FreeTabClick(
    private val viewModel: SwitchPageViewModel
) : Function0<Unit> {

    override fun invoke() {
        AnalyticsLogger.logPageClick(
            "SwitchPage",
            "SwitchPageFragment",
            "free_tab"
        )
        viewModel.setPremiumSectionActive(false)
    }
}
