/*
 * Click handler for the add button: it logs a page-click analytics event, then opens the add
 * dialog by setting the shared flag to true.
 */
package app.blocking.ui

import androidx.compose.runtime.MutableState
import app.analytics.AnalyticsLogger

internal class AddButtonClickAction (
    private val showAddDialog: MutableState<Boolean>
) : () -> Unit {
    
    override fun invoke() {
        // Log button click
        AnalyticsLogger.logPageClick(
            "SwitchPage",
            "SwitchPageFragment",
            "in_app_browser_add_button"
        )
        showAddDialog.value = true
    }
}
