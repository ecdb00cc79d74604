/*
 * Reducer that marks the delete or block outcome as finished with false; copy leaves every other
 * state field unchanged.
 */
package app.blocklist.search

import com.airbnb.mvrx.Success

/**
 * Unlike ClearDataState, this yields Success(false), not Loading.
 */
object ClearFlagState : (NewKeywordWebsiteAppListState) -> NewKeywordWebsiteAppListState {
    override fun invoke(state: NewKeywordWebsiteAppListState): NewKeywordWebsiteAppListState {
        return state.copy(isItemNewAllBlockOrBlockWhiteDeleteSuccess = Success(false))
    }
}
