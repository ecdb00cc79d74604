/*
 * Looks up the user name for a uid through the API, then calls callback on Main with the name. The
 * callback gets null when uid is null or empty, when the request throws, or when the body's status
 * is not 200.
 */
package belderel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger
import org.syretec.torlelio.model.GetUserNameOfUidParam
import org.syretec.torlelio.model.UserNameUidData
import retrofit2.Response
import app.blocker.prompts.CommonUtils

internal suspend fun getUserNameOfUidCoroutine(
    uid: String?,
    apiCalls: TorleLioApiCalls,
    callback: ((String?) -> Unit)?
) {
    var response: Response<UserNameUidData>? = null
    if (uid.isNullOrEmpty().not()) {
        try {
            response = apiCalls.getApiService().getUserNameOfUid(
                GetUserNameOfUidParam(
                    CommonUtils.getCurrentUser()?.uid ?: "",
                    uid ?: ""
                )
            )
        } catch (e: Exception) {
            AppLogger.logError(e)
        }
    }
    withContext(Dispatchers.Main) {
        var finalData: String? = null
        // Success is read from the status field inside the body, not from the HTTP code.
        if (response?.body()?.status == 200) {
            finalData = response?.body()?.data
        }
        callback?.invoke(finalData)
    }
}
