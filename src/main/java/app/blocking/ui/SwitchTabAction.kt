/*
 * Click handler for a single tab. It records an analytics page click, then asks the view model to
 * select that tab.
 */
package app.blocking.ui

import app.analytics.AnalyticsLogger
import app.inappbrowser.state.SetStateValue
import org.syretec.torlelio.features.inAppBrowserBlocking.InAppBrowserBlockingViewModel

class SwitchTabAction(
    private val tabIndex: Int,
    private val viewModel: InAppBrowserBlockingViewModel
) : () -> Unit {
        override fun invoke() {
            // The event id ends with the tab index, so tab 2 logs in_app_browser_select_app_tab_2.
            // Logging happens before the selection changes.
            AnalyticsLogger.logPageClick("SwitchPage", "SwitchPageFragment", "in_app_browser_select_app_tab_$tabIndex")
            viewModel.selectTab(tabIndex)
        }
    }
