package app.inappbrowser.state

import org.syretec.torlelio.features.inAppBrowserBlocking.data.AppsDataModel
import app.evneria.EvneRiaListUtil
import app.blocker.prompts.CommonUtils

/**
 * Each entry maps package name to app name; icons are fetched per package.
 */
suspend fun getAllAppsList(): List<AppsDataModel> = EvneRiaListUtil.getNonEmptyAppNameAppsList().map {
    AppsDataModel(
        packageName = it.key,
        appName = it.value,
        appIcon = CommonUtils.getAppIcon(it.key)
    )
}

/** Loads every installed app with a name, for the page's "all apps" tab. */
class GetAllAppsList : suspend () -> List<AppsDataModel> {
    override suspend fun invoke() = getAllAppsList()
}
