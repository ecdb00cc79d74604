package app.blocklist.search

import com.airbnb.mvrx.Success

@ListInternal
object ResetDialogFlagState : (ViewState) -> ViewState {
    override operator fun invoke(p1: ViewState): ViewState {
        return p1.copy(
            isItemNewAllBlockOrBlockWhiteDeleteSuccess = Success(false)
        )
    }
}
