package app.blocklist.search

import com.airbnb.mvrx.Success
import logging.AppLogger
import org.syretec.torlelio.features.newBlocklistWhitelistPage.NewKeywordWebsiteAppListViewModel

@ListInternal
class PostSuccessResult(val viewModel: NewKeywordWebsiteAppListViewModel) : (Pair<Any?, Any?>) -> Unit {
    override operator fun invoke(p1: Pair<Any?, Any?>) {
        try {
            viewModel.setState {
                copy(
                    networkMessageApproveRejectVerification = Success(p1.second.toString())
                )
            }
        } catch (e:Exception) {
            AppLogger.logError(e)
        }
    }

}
