/*
 * Removes one app's in-app-browser entry from the saved word-action data, then refreshes the
 * user-added list held by the view model. The list is first marked loading. Then the saved data is
 * read and the first entry matching both the app's package name and the in-app-browser type is
 * picked. If nothing matches, the list is simply cleared. Otherwise a remove action is sent for
 * that entry, and its callback empties the list and fetches it again.
 */
package app.inappbrowser.state

import logging.AppLogger
import app.callbacks.WebsiteDataLoader
import app.blocker.config.FilterOption
import kotlinx.coroutines.CoroutineScope
import org.syretec.torlelio.features.inAppBrowserBlocking.InAppBrowserBlockingViewModel
import org.syretec.torlelio.features.inAppBrowserBlocking.data.AppsDataModel
import org.syretec.torlelio.features.newBlocklistWhitelistPage.data.NewGetWordActionApiResponse
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import app.blocker.prompts.CommonUtils
import wordactions.WordActionUtils

class DeleteFromLocalDbAndFirebase(
    private val viewModel: InAppBrowserBlockingViewModel,
    private val app: AppsDataModel
) {
    suspend fun execute(scope: CoroutineScope) {
        try {
            // A failure here is logged and not rethrown, so the removal still goes on.
            viewModel.markUserAddedListLoading()
        } catch (e: Exception) {
            AppLogger.logError(e)
        }

        // Parses the saved response into the given type; a null result takes the no-entry branch
        // below.
        val data = WebsiteDataLoader.loadWebsiteData(
            TorleLioAppSharePref, CommonUtils, NewGetWordActionApiResponse::class.java
        )

        // The saved in-app-browser entry for this app, if there is one
        val wordActionItem = data?.data
            ?.firstOrNull { it?.packageName ?: "" == app.packageName && it?.type == FilterOption.TYPE_IN_APP_BROWSER.value }

        if (wordActionItem == null) {
            try {
                viewModel.clearUserAddedList()
            } catch (e: Exception) {
                AppLogger.logError(e)
            }
        } else {
            // The callback runs the same two steps whatever the success flag says: it shows an
            // empty list first, then asks for the list again.
            WordActionUtils.setWordAction(
                scope = scope,
                action = FilterOption.ACTION_REMOVE,
                wordActionItem = wordActionItem
            ) { success ->
                try {
                    viewModel.showEmptyUserAddedList()
                } catch (e: Exception) {
                    AppLogger.logError(e)
                }
                viewModel.getUserAddedList()
            }
        }
    }
}
