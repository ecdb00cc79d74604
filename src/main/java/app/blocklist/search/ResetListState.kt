package app.blocklist.search

/**
 * Sets only the delete or block outcome to FailState and keeps every other field.
 */
object ResetListState : (NewKeywordWebsiteAppListState) -> NewKeywordWebsiteAppListState {
    override fun invoke(state: NewKeywordWebsiteAppListState): NewKeywordWebsiteAppListState {
        return state.copy(
            isItemNewAllBlockOrBlockWhiteDeleteSuccess = FailState()
        )
    }
}
