package app.blocklist.search

import com.airbnb.mvrx.Uninitialized

object SetLoadingStateEmpty : (ViewState)->ViewState{
    override fun invoke(p1: ViewState): ViewState {
        return p1.copy(isItemNewAllBlockOrBlockWhiteDeleteSuccess = Uninitialized)
    }
}
