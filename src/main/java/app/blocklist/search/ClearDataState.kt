package app.blocklist.search

/**
 * Same result as ResetListState: only the outcome becomes FailState.
 */
object ClearDataState : (NewKeywordWebsiteAppListState) -> NewKeywordWebsiteAppListState {
    override fun invoke(state: NewKeywordWebsiteAppListState): NewKeywordWebsiteAppListState {
        return state.copy(isItemNewAllBlockOrBlockWhiteDeleteSuccess = FailState())
    }
}
