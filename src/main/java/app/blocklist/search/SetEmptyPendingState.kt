/*
 * A state reducer that marks the network message as Loading with no value. FetchWebOrAppDetails
 * applies it before each partner request.
 */
package app.blocklist.search

import com.airbnb.mvrx.Loading

@ListInternal
object SetEmptyPendingState : (NewKeywordWebsiteAppListState) -> NewKeywordWebsiteAppListState {
    override operator fun invoke(p1: NewKeywordWebsiteAppListState): NewKeywordWebsiteAppListState {
        return p1.copy(networkMessageApproveRejectVerification = Loading(null))
    }
}
