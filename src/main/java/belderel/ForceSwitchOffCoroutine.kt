package belderel

import kotlinx.coroutines.CoroutineScope
import logging.AppLogger
import org.syretec.torlelio.model.ForceSwitchOffParam

/**
 * Clears the backend's forced partner removal for the signed-in user once the app has applied it,
 * so it is not applied again on the next start.
 */
class ForceSwitchOffCoroutine(private val apiCalls: TorleLioApiCalls) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            apiCalls.getApiService().forceSwitchOff(ForceSwitchOffParam())
        } catch (e: Exception) {
            AppLogger.logError(e)
        }
    }
}
