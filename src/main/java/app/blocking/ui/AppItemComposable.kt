/*
 * Composable that renders one app row by passing the view model and the app, unchanged, to
 * AppItemListItem.
 */
package app.blocking.ui

import androidx.compose.runtime.Composable
import org.syretec.torlelio.features.inAppBrowserBlocking.InAppBrowserBlockingViewModel
import org.syretec.torlelio.features.inAppBrowserBlocking.data.AppsDataModel

@Composable
fun AppItemComposable(
    viewModel: InAppBrowserBlockingViewModel,
    app: AppsDataModel
) {
    AppItemListItem(viewModel, app)
}
