package app.blocklist.search

import com.airbnb.mvrx.Uninitialized

@ListInternal
object SetPendingStateDefault : (ViewState)->ViewState {
    override fun invoke(p1: ViewState): ViewState {
        return p1.copy(networkMessageApproveRejectVerification = Uninitialized)
    }
}
