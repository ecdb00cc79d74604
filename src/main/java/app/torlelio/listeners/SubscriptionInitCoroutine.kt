package app.torlelio.listeners

import app.blocker.prompts.CommonUtils
import kotlinx.coroutines.CoroutineScope
import logging.AppLogger

/**
 * Background work run while initialising the subscription; logs the thread it runs on.
 */
class SubscriptionInitCoroutine : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is not used; the work runs on whatever thread the caller dispatches to.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Logs the thread id to show which thread the work ran on.
        AppLogger.logInfo("BGThread==>>" + Thread.currentThread().id)
        CommonUtils.refreshBrowserWhiteList(false)
        CommonUtils.detectDeviceBrand()
    }


}
