/*
 * The website dialog's callback logs and refreshes the fragment's list, and it does not catch
 * exceptions.
 */
package app.blocklist.search

import logging.AppLogger

@ListInternal
class ReloadAfterKeywordDialog(val fragment: BlocklistWhitelistFragment) : () -> Unit {
    override operator fun invoke() {
        AppLogger.log("fetchDisplayData4==>>")
        AppLogger.log("loadInitItems==>>6")
        fragment.onRefresh()
    }
}
