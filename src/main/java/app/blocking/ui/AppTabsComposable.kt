/*
 * Lays out the app tabs by passing all four arguments to AppsLazyList. The Modifier parameter
 * named paddingValues is forwarded as it is.
 */
package app.blocking.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.syretec.torlelio.features.inAppBrowserBlocking.InAppBrowserBlockingViewModel

@Composable
fun AppTabsComposable(
    tabList: List<String>?,
    paddingValues: Modifier,
    selectedTabIndex: Int,
    viewModel: InAppBrowserBlockingViewModel
) {
    AppsLazyList(
        tabList,
        paddingValues,
        selectedTabIndex,
        viewModel
    )
}
