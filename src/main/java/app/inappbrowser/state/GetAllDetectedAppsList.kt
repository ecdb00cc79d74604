/*
 * Builds the detected-apps tab's list from the in-app-browser database, turning each stored record
 * into an app model with its icon.
 */
package app.inappbrowser.state

import org.syretec.torlelio.features.inAppBrowserBlocking.data.AppsDataModel
import app.blocker.prompts.CommonUtils

/**
 * A null database result becomes an empty list.
 */
suspend fun getAllDetectedAppsList(): List<AppsDataModel> = InAppBrowserBlockingDatabaseManager.getAllDetectedApps()?.map {
    AppsDataModel(
        packageName = it.appPackageName,
        appName = it.appName,
        appIcon = CommonUtils.getAppIcon(it.appPackageName)
    )
} ?: emptyList()

/** Loads the detected apps, for the page's "detected apps" tab. */
class GetAllDetectedAppsList : suspend () -> List<AppsDataModel> {
    override suspend fun invoke() = getAllDetectedAppsList()
}
