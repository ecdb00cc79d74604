package app.blocklist.search

import com.airbnb.mvrx.Loading

/**
 * Sets only the delete or block outcome to Loading and keeps every other field.
 */
object ResetListState : (NewKeywordWebsiteAppListState) -> NewKeywordWebsiteAppListState {
    override fun invoke(state: NewKeywordWebsiteAppListState): NewKeywordWebsiteAppListState {
        return state.copy(
            isItemNewAllBlockOrBlockWhiteDeleteSuccess = Loading()
        )
    }
}
