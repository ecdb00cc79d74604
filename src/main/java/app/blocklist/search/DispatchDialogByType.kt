/*
 * Chooses which add dialog to open from the state's list category. Each of the three white-list
 * categories (keyword, website and app) reads the view model state again through withState and
 * hands it to its own dialog handler.
 */
package app.blocklist.search

import com.airbnb.mvrx.withState
import app.blocker.config.ListCategory
import logging.AppLogger

@ListInternal
class DispatchDialogByType(val fragment: BlocklistWhitelistFragment) : (NewKeywordWebsiteAppListState) -> Unit {
    override operator fun invoke(p1: NewKeywordWebsiteAppListState) {
        when (p1.keywordWebsiteAppIdentifiers) {
            ListCategory.WHITE_LIST_KEYWORD -> {
                withState(fragment.viewModel, ShowAddKeywordDialog(fragment))
            }

            ListCategory.WHITE_LIST_WEBSITE -> {
                withState(fragment.viewModel, ShowWebsiteDialog(fragment))
            }

            ListCategory.WHITE_LIST_APP -> {
                withState(fragment.viewModel, ShowAppDialogState(fragment))
            }

            else -> {
                // Any other category opens no dialog. Only this log line is written.
                AppLogger.log("showEnterMessageToTakeActionDialog==>>")
            }
        }
    }
}
