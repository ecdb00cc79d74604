/*
 * Logs a fixed tag, then passes the Boolean on to the wrapped callback, but only when that
 * callback is non-null.
 */
package app.blocklist.search

import logging.AppLogger

@ListInternal
class BooleanCallbackAdapter(val callback: ((Boolean) -> Unit)?) : (Boolean)->Unit {
    override operator fun invoke(p1: Boolean) {
        AppLogger.log("addKeyWordWebsiteAppToLocalDBAndFB==>>")
        callback?.invoke(p1)
    }
}
