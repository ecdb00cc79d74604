package app.blocklist.search

/**
 * Unlike ClearDataState, this yields DataState(false), not FailState.
 */
object ClearFlagState : (NewKeywordWebsiteAppListState) -> NewKeywordWebsiteAppListState {
    override fun invoke(state: NewKeywordWebsiteAppListState): NewKeywordWebsiteAppListState {
        return state.copy(isItemNewAllBlockOrBlockWhiteDeleteSuccess = DataState(false))
    }
}
