package app.blocklist.search

import logging.AppLogger

/**
 * Logs, then reports true to a non-null callback, whatever result it receives.
 */
internal class AddKeywordWebsiteAppCallback(private val callback: ((Boolean) -> Unit)?) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        AppLogger.log("addKeyWordWebsiteAppToLocalDBAndFB==>>")
        callback?.invoke(true)
    }
}
