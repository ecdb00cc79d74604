/*
 * Wraps fixed app-list arguments in an object whose composable invoke passes them unchanged to
 * AppList, so the list can be handed around as content.
 */
package app.blocking.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import org.syretec.torlelio.features.inAppBrowserBlocking.data.AppsDataModel

class AppListContentLambda(
    private val apps: List<AppsDataModel>?,
    private val selected: Boolean,
    private val expandedState: MutableState<Boolean>,
    private val onAppClick: (AppsDataModel) -> Unit
) {
    @Composable
    operator fun invoke() {
        AppList(apps, selected, expandedState, onAppClick)
    }
}
