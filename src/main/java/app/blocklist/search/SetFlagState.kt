package app.blocklist.search

import com.airbnb.mvrx.Success

/**
 * Stores the given flag as a Success outcome and keeps every other field.
 */
class SetFlagState(private val value: Boolean) : (NewKeywordWebsiteAppListState) -> NewKeywordWebsiteAppListState {
    override fun invoke(state: NewKeywordWebsiteAppListState): NewKeywordWebsiteAppListState {
        return state.copy(
            isItemNewAllBlockOrBlockWhiteDeleteSuccess = Success(value)
        )
    }
}
