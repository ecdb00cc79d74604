/*
 * A LazyItemScope extension, so it can only be called inside a lazy list item; it forwards both
 * arguments to AppItemComposable.
 */
package app.blocking.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import org.syretec.torlelio.features.inAppBrowserBlocking.InAppBrowserBlockingViewModel
import org.syretec.torlelio.features.inAppBrowserBlocking.data.AppsDataModel

@Composable
fun LazyItemScope.AppItemListItem(
    viewModel: InAppBrowserBlockingViewModel,
    it: AppsDataModel
) {
    AppItemComposable(viewModel, it)

}
