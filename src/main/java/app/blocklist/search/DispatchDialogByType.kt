package app.blocklist.search

import com.airbnb.mvrx.withState
import identifiers.BlockedWebsiteApps
import logging.AppLogger

@ListInternal
class DispatchDialogByType(val fragment: BlocklistWhitelistFragment) : (NewKeywordWebsiteAppListState) -> Unit {
    override operator fun invoke(p1: NewKeywordWebsiteAppListState) {
        when (p1.keywordWebsiteAppIdentifiers) {
            BlockedWebsiteApps.WHITE_LIST_KEYWORD -> {
                withState(fragment.viewModel, ShowAddKeywordDialog(fragment))
            }

            BlockedWebsiteApps.WHITE_LIST_WEBSITE -> {
                withState(fragment.viewModel, ShowWebsiteDialog(fragment))
            }

            BlockedWebsiteApps.WHITE_LIST_APP -> {
                withState(fragment.viewModel, ShowAppDialogState(fragment))
            }

            else -> {
                AppLogger.log("showEnterMessageToTakeActionDialog==>>")
            }
        }
    }
}
