/*
 * Runs when the user backs out of adding a buddy: it logs the back click, then clears the model
 * the view model has selected.
 */
package app.switchpage.ui

import app.analytics.AnalyticsLogger
import org.syretec.torlelio.features.switchPage.main.SwitchPageViewModel

class AddBuddyBackAction(private val viewModel: SwitchPageViewModel) : () -> Unit {
    override fun invoke() {
        AnalyticsLogger.logPageClick("SwitchPage", "SwitchPageFragment", "add_a_buddy_back")
        viewModel.updateSelectedModel(null)
    }
}
