package app.blocklist.search

/**
 * Stores the given flag as a DataState outcome and keeps every other field.
 */
class SetFlagState(private val value: Boolean) : (NewKeywordWebsiteAppListState) -> NewKeywordWebsiteAppListState {
    override fun invoke(state: NewKeywordWebsiteAppListState): NewKeywordWebsiteAppListState {
        return state.copy(
            isItemNewAllBlockOrBlockWhiteDeleteSuccess = DataState(value)
        )
    }
}
