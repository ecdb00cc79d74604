/*
 * Coroutine body that first flags the user-added list as loading, then asks WordActionUtils to add
 * an in-app-browser app entry in the given scope. AfterInsertCallback runs after the entry is
 * stored: it shows an empty list and then refetches it. The secondary constructor accepts a
 * launch-style signature and drops the continuation.
 */
package app.inappbrowser.state

import logging.AppLogger
import kotlin.coroutines.Continuation
import app.blocker.config.FilterOption
import kotlinx.coroutines.CoroutineScope
import org.syretec.torlelio.features.inAppBrowserBlocking.InAppBrowserBlockingViewModel
import org.syretec.torlelio.features.inAppBrowserBlocking.data.AppsDataModel
import org.syretec.torlelio.features.newBlocklistWhitelistPage.data.NewGetWordActionDataItem

/**
 * Adds the app to the in-app browser word actions and reloads the user-added list afterwards.
 */
class InsertAppCoroutine(
    private val viewModel: InAppBrowserBlockingViewModel,
    private val appsDataModel: AppsDataModel
) : suspend (CoroutineScope) -> Unit {

    /** The form a coroutine launch takes: [continuation] is unused. */
    constructor(continuation: Continuation<Unit>?, viewModel: InAppBrowserBlockingViewModel, app: AppsDataModel) : this(viewModel, app)

    override suspend fun invoke(scope: CoroutineScope) = insert(scope)

    suspend fun insert(
        scope: CoroutineScope
    ) {
        // If marking the list as loading fails, the error is only logged and the word action is
        // still stored.
        try {

            viewModel.markUserAddedListLoading()

        } catch (ex: Exception) {

            AppLogger.logError(ex)
        }

        // The entry's first field is null. Type and category come from FilterOption, and the name
        // and package come from the app.
        wordactions.WordActionUtils.setWordAction(
            scope,
            FilterOption.ACTION_ADD, NewGetWordActionDataItem(
                null,
                FilterOption.TYPE_IN_APP_BROWSER.value,
                FilterOption.CATEGORY_APP.value,
                appsDataModel.appName,
                appsDataModel.packageName
            ), AfterInsertCallback(viewModel)
        )
    }
}
