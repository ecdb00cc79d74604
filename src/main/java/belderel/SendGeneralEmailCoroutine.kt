/*
 * Asks the server to send a general email to the current user's address, with the device's
 * language code and a fixed value of 1, and reports true or false to an optional callback on the
 * main thread.
 */
package belderel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger
import org.syretec.torlelio.model.SendTorlelioGeneralEmailData
import org.syretec.torlelio.model.SendTorlelioGeneralEmailParam
import app.blocker.prompts.CommonUtils
import java.util.Locale

suspend fun TorleLioApiCalls.sendGeneralEmailCoroutine(callback: ((Boolean) -> Unit)?) {
    val response: SendTorlelioGeneralEmailData? = try {
        val apiService = getApiService()
        val param = CommonUtils.currentUser
        val param2 = 1
        val language = Locale.getDefault().language
        val service = apiService.sendGeneralEmail(
            SendTorlelioGeneralEmailParam(
                param?.email,
                param2,
                language
            )
        )
        service.body
    } catch (e: Exception) {
        AppLogger.logError(e)
        null
    }
    withContext(Dispatchers.Main) {
        // Only a body status of 200 counts as success. A thrown exception, a null body or any
        // other status reports false.
        if (response?.status == 200) {
            callback?.invoke(true)
        } else {
            callback?.invoke(false)
        }
    }
}
