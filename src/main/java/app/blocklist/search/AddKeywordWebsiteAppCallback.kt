package app.blocklist.search

import logging.AppLogger

/**
 * Logs, then forwards the received result to a non-null callback.
 */
internal class AddKeywordWebsiteAppCallback(private val callback: ((Boolean) -> Unit)?) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        AppLogger.log("addKeyWordWebsiteAppToLocalDBAndFB==>>")
        callback?.invoke(it)
    }
}
