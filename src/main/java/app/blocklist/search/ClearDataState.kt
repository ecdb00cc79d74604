package app.blocklist.search

import com.airbnb.mvrx.Loading

/**
 * Same result as ResetListState: only the outcome becomes Loading.
 */
object ClearDataState : (NewKeywordWebsiteAppListState) -> NewKeywordWebsiteAppListState {
    override fun invoke(state: NewKeywordWebsiteAppListState): NewKeywordWebsiteAppListState {
        return state.copy(isItemNewAllBlockOrBlockWhiteDeleteSuccess = Loading())
    }
}
