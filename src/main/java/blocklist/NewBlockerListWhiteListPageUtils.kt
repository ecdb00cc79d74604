/*
 * Reads and updates the current user's word entries through a remote API on the IO dispatcher,
 * then reports the results on the main thread. getWordActionCall loads the entry list, caches a
 * successful response as JSON in shared preferences, calls CommonUtils.fetchDbData and passes the
 * non-null items to its callback. wordActionCall sends one entry with a FilterOption value and
 * then calls getWordActionCall, so its callback fires only after that reload. Both skip the
 * network call when the current user has no uid.
 */
package blocklist

import belderel.TorleLioApiService
import app.blocker.prompts.CommonUtils
import app.blocker.config.FilterOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLogger
import org.syretec.torlelio.features.newBlocklistWhitelistPage.data.NewGetWordActionDataItem
import org.syretec.torlelio.features.newBlocklistWhitelistPage.data.NewSetWordActionParams
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object NewBlockerListWhiteListPageUtils : KoinComponent {
    /**
     * The service is resolved from Koin on first use, and the synchronized lazy gives concurrent
     * coroutines one shared instance.
     */
    val apiService: TorleLioApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        this.get<TorleLioApiService>()
    }

    fun getWordActionCall(
        coroutineScope: CoroutineScope,
        socialSyncSavedLocalsCallbackFunction: ((getKeyList: List<NewGetWordActionDataItem>?) -> Unit)?
    ) {
        coroutineScope.launch(Dispatchers.IO) {
            val response = try {
                val token = CommonUtils.getCurrentUser()?.uid
                // With a null or empty uid no request is made and the callback receives null.
                if (token.isNullOrEmpty().not()) {
                    val setWordActionParams =
                        NewSetWordActionParams(CommonUtils.getCurrentUser()?.uid ?: "")
                    apiService.getWordAction(setWordActionParams).body()
                } else {
                    null
                }
            } catch (exception: Exception) {
                AppLogger.log(exception)
                null
            }
            withContext(Dispatchers.Main) {
                response?.let {
                    if (it.data != null) {
                        // The cache is overwritten only when data is present and status is
                        // "success", so a failed call keeps the previous cached value.
                        if (it.status == "success") {
                            TorleLioAppSharePref.GET_KEYWORD_WEBSITE_APP_API_DATA = (
                                CommonUtils.toJson(it)
                            )
                        }
                    }
                }
                // This runs whatever the outcome of the request, including when there is no uid.
                CommonUtils.fetchDbData()
                socialSyncSavedLocalsCallbackFunction?.invoke(
                    response?.data?.filterNotNull()
                )
            }
        }
    }

    fun wordActionCall(
        coroutineScope: CoroutineScope,
        action: FilterOption,
        getWordActionDataItem: NewGetWordActionDataItem,
        callbackFunction: ((Boolean) -> Unit)?
    ) {
        coroutineScope.launch(Dispatchers.IO) {
            val response = try {
                val token = CommonUtils.getCurrentUser()?.uid
                if (token.isNullOrEmpty().not()) {
                    val setWordActionParams = NewSetWordActionParams(
                        CommonUtils.getCurrentUser()?.uid ?: "",
                        action.value,
                        getWordActionDataItem.type,
                        getWordActionDataItem.category,
                        getWordActionDataItem.name,
                        getWordActionDataItem.packageName,
                        getWordActionDataItem._id
                    )
                    // The whole Response is kept so that its status can be read after the refresh.
                    apiService.setWordAction(setWordActionParams)
                } else {
                    null
                }
            } catch (exception: Exception) {
                AppLogger.log(exception)
                null
            }
            // The word list is always refreshed; the callback reports whether the update and the refresh succeeded.
            val callback: (List<NewGetWordActionDataItem>?) -> Unit = { result ->
                callbackFunction?.invoke(
                    response?.body()?.status == "success" && result != null
                )
            }
            // The refresh is launched as a new coroutine in the same scope, so cancelling that
            // scope can stop the callback from firing.
            getWordActionCall(coroutineScope, callback)
        }
    }
}
