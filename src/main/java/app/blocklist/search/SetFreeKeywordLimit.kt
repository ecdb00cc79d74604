/*
 * Reducer returning a copy of the list state with only isFreeKeywordLimitAvailable replaced by the
 * given flag.
 */
package app.blocklist.search

internal class SetFreeKeywordLimit(private val freeKeywordLimitAvailable: Boolean) : Function1<NewKeywordWebsiteAppListState, NewKeywordWebsiteAppListState> {
    override fun invoke(state: NewKeywordWebsiteAppListState): NewKeywordWebsiteAppListState {
        return state.copy(isFreeKeywordLimitAvailable = freeKeywordLimitAvailable)
    }
}
