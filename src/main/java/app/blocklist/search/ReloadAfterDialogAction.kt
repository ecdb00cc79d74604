/*
 * The apps dialog's Int callback ignores the number it gets, logs, and refreshes the fragment's
 * list.
 */
package app.blocklist.search

import logging.AppLogger

@ListInternal
class ReloadAfterDialogAction(
    val fragment: BlocklistWhitelistFragment
) : (Int) -> Unit {
    override operator fun invoke(p1: Int) {
        AppLogger.log("fetchDisplayData5==>>")
        AppLogger.log("loadInitItems==>>7")
        fragment.onRefresh()
    }
}
