/*
 * A callback that stores a finished request's pair in the network message field as Success, with
 * both halves turned into strings.
 */
package app.blocklist.search

import com.airbnb.mvrx.Success
import logging.AppLogger
import org.syretec.torlelio.features.newBlocklistWhitelistPage.NewKeywordWebsiteAppListViewModel

@ListInternal
class PostSuccessResult(val viewModel: NewKeywordWebsiteAppListViewModel) : (Pair<Any?, Any?>) -> Unit {
    override operator fun invoke(p1: Pair<Any?, Any?>) {
        try {
            // Calling toString on a null half yields the text "null", so a pair with nulls still
            // becomes a Success of two strings.
            viewModel.updateState {
                copy(
                    networkMessageApproveRejectVerification = Success(Pair(p1.first.toString(), p1.second.toString()))
                )
            }
        } catch (e:Exception) {
            // An exception thrown while updating the state is only logged, and the state is left
            // as it was.
            AppLogger.logError(e)
        }
    }

}
