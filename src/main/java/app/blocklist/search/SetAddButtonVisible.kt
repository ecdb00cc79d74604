/*
 * Reducer returning a copy of the list state with only isAddButtonVisible replaced by the given
 * flag.
 */
package app.blocklist.search

internal class SetAddButtonVisible(private val addButtonVisible: Boolean) : Function1<NewKeywordWebsiteAppListState, NewKeywordWebsiteAppListState> {
    override fun invoke(state: NewKeywordWebsiteAppListState): NewKeywordWebsiteAppListState {
        return state.copy(isAddButtonVisible = addButtonVisible)
    }
}
