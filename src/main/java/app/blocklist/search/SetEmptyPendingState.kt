package app.blocklist.search

import com.airbnb.mvrx.Loading

@ListInternal
object SetEmptyPendingState : (ViewState) -> ViewState {
    override operator fun invoke(p1: ViewState): ViewState {
        return p1.copy(networkMessageApproveRejectVerification = Loading(null))
    }
}
