package app.blocklist.search

import com.airbnb.mvrx.Uninitialized

@ListInternal
object SetFlagStateDefault : (ViewState)->ViewState {
    override fun invoke(p1: ViewState): ViewState = p1.copy(
        displayMessage = Uninitialized
    )
}
