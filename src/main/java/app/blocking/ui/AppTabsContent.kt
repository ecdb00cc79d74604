/*
 * Emits one Material Tab for each label in tabList. A null list emits no tabs.
 */
package app.blocking.ui

import androidx.compose.material.Tab
import androidx.compose.runtime.Composable
import org.syretec.torlelio.features.inAppBrowserBlocking.InAppBrowserBlockingViewModel

@Composable
fun AppTabsContent(
    tabList: List<String>?,
    selectedTabIndex: Int,
    viewModel: InAppBrowserBlockingViewModel
) {
    // Only the tab whose index equals selectedTabIndex is selected. With three labels and
    // selectedTabIndex 1, only the second tab is.
    tabList?.forEachIndexed { tabIndex, tab ->
        Tab(
            selected = tabIndex == selectedTabIndex,
            onClick = SwitchTabAction(tabIndex, viewModel),
            content = { TabContent(tab, tabIndex, selectedTabIndex) }
        )
    }
}
