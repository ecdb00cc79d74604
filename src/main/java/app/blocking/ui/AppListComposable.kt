/*
 * Draws the detected-app list by passing every argument to ScreenContent. Because isFirstTime is a
 * MutableState, the callee can both read and reset it across recompositions.
 */
package app.blocking.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import org.syretec.torlelio.features.inAppBrowserBlocking.InAppBrowserBlockingViewModel
import org.syretec.torlelio.features.inAppBrowserBlocking.data.AppsDataModel

@Composable
fun AppListComposable(
    viewModel: InAppBrowserBlockingViewModel,
    detectedAppList: List<AppsDataModel>,
    isLoading: Boolean,
    isFirstTime: MutableState<Boolean>,
    onClickApp: (AppsDataModel) -> Unit
) {
    ScreenContent(viewModel, detectedAppList, isLoading, isFirstTime, onClickApp)
}
