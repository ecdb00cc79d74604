/*
 * A state reducer that puts the network message field back to Uninitialized, clearing the Loading
 * or Success value the request flow stored.
 */
package app.blocklist.search

import com.airbnb.mvrx.Uninitialized

@ListInternal
object SetPendingStateDefault : (NewKeywordWebsiteAppListState)->NewKeywordWebsiteAppListState {
    override fun invoke(p1: NewKeywordWebsiteAppListState): NewKeywordWebsiteAppListState {
        return p1.copy(networkMessageApproveRejectVerification = Uninitialized)
    }
}
