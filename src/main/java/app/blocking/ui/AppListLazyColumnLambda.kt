/*
 * Adds one lazy-list item per app, each drawn as an AppRow whose click is logged and forwarded to
 * onAppClick only while selected is false.
 */
package app.blocking.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.blocking.ui.AppRow
import logging.AppLogger
import org.syretec.torlelio.features.inAppBrowserBlocking.data.AppsDataModel

class AppListLazyColumnLambda(
    private val apps: List<AppsDataModel>?,
    private val selected: Boolean,
    private val onAppClick: (AppsDataModel) -> Unit
) {
    operator fun invoke(scope: LazyListScope) {
        // A null list adds no items, leaving the column empty.
        apps?.forEach { appsDataModel ->
            scope.item {
                AppRow(appsDataModel) {
                    if (!selected) {
                        AppLogger.log("appsDataModel==>>$appsDataModel")
                        onAppClick(appsDataModel)
                    }
                }
            }
        }
    }
}
