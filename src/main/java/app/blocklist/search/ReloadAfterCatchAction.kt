/*
 * This is the keyword dialog's callback: it refreshes the fragment's list, and any exception the
 * refresh throws is logged and swallowed.
 */
package app.blocklist.search

import logging.AppLogger

@ListInternal
class ReloadAfterCatchAction(
    val fragment: BlocklistWhitelistFragment
) : () -> Unit {
    override operator fun invoke() {
        try {
            AppLogger.log("fetchDisplayData3==>>")
            AppLogger.log("loadInitItems==>>5")
            fragment.onRefresh()
        } catch (e: Exception) {
            AppLogger.logError(e)
        }
    }
}
