package wordactions

import app.blocker.config.FilterOption
import app.blocker.prompts.CommonUtils
import belderel.TorleLioApiService
import blocklist.NewBlockerListWhiteListPageUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.AppLogger
import org.syretec.torlelio.features.newBlocklistWhitelistPage.NewBlocklistWhitelistRepo
import org.syretec.torlelio.features.newBlocklistWhitelistPage.data.NewGetWordActionDataItem
import org.syretec.torlelio.features.newBlocklistWhitelistPage.data.NewSetWordActionParams
import org.syretec.torlelio.features.newBlocklistWhitelistPage.data.SetWordPageItemApiResponse

/**
 * Adds or removes one keyword, website or app entry on the backend (setWordAction) and then
 * refreshes the stored copy of the user's lists (getWordAction), through
 * NewBlockerListWhiteListPageUtils.
 */
object WordActionUtils {

    val apiService: TorleLioApiService
        get() = NewBlockerListWhiteListPageUtils.apiService

    /**
     * Fetches the user's lists into GET_KEYWORD_WEBSITE_APP_API_DATA; the callback gets an empty
     * list when nothing arrived.
     */
    fun getWordActionCall(
        coroutineScope: CoroutineScope,
        callback: ((List<NewGetWordActionDataItem>) -> Unit)?
    ) {
        NewBlockerListWhiteListPageUtils.getWordActionCall(coroutineScope) { list ->
            callback?.invoke(list.orEmpty())
        }
    }

    /**
     * The callback gets true only when the change succeeded and the lists were fetched again.
     */
    fun setWordAction(
        scope: CoroutineScope,
        action: FilterOption,
        wordActionItem: NewGetWordActionDataItem,
        callback: ((Boolean) -> Any?)?
    ) {
        NewBlockerListWhiteListPageUtils.wordActionCall(scope, action, wordActionItem) { success ->
            callback?.invoke(success)
        }
    }

    /**
     * Same change, reporting the server's reply and message as well.
     */
    fun setWordAction(
        scope: CoroutineScope,
        action: FilterOption,
        wordActionItem: NewGetWordActionDataItem,
        result: NewBlocklistWhitelistRepo.SetWhitelistResult
    ) {
        scope.launch(Dispatchers.IO) {
            val response: SetWordPageItemApiResponse? = try {
                val uid = CommonUtils.getCurrentUser()?.uid
                if (uid.isNullOrEmpty()) {
                    null
                } else {
                    apiService.setWordAction(
                        NewSetWordActionParams(
                            uid,
                            action.value,
                            wordActionItem.type,
                            wordActionItem.category,
                            wordActionItem.name,
                            wordActionItem.packageName,
                            wordActionItem._id
                        )
                    ).body()
                }
            } catch (exception: Exception) {
                AppLogger.log(exception)
                null
            }
            NewBlockerListWhiteListPageUtils.getWordActionCall(scope) { list ->
                result.addWordResult(
                    response?.status == "success" && list != null,
                    response?.message ?: "",
                    response
                )
            }
        }
    }
}
