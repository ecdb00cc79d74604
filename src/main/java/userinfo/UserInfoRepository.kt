package userinfo

import belderel.TorleLioApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLogger
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.syretec.torlelio.model.SetUserInformationParam

/**
 * Sends the user's profile and device details to the backend. The call runs on IO; the callback
 * runs on Main with true only for a successful response.
 */
class UserInfoRepository : KoinComponent {

    fun setUserInformation(params: SetUserInformationParam, callback: ((Boolean) -> Unit)?) {
        GlobalScope.launch(Dispatchers.IO) {
            val isSuccess = try {
                get<TorleLioApiService>().setUserInformation(params).isSuccessful
            } catch (e: Exception) {
                AppLogger.logError(e)
                false
            }
            withContext(Dispatchers.Main) { callback?.invoke(isSuccess) }
        }
    }
}
