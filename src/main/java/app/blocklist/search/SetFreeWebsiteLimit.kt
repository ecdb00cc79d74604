/*
 * Reducer returning a copy of the list state with only isFreeWebsiteLimitAvailable replaced by the
 * given flag.
 */
package app.blocklist.search

internal class SetFreeWebsiteLimit(private val freeWebsiteLimitAvailable: Boolean) : Function1<NewKeywordWebsiteAppListState, NewKeywordWebsiteAppListState> {
    override fun invoke(state: NewKeywordWebsiteAppListState): NewKeywordWebsiteAppListState {
        return state.copy(isFreeWebsiteLimitAvailable = freeWebsiteLimitAvailable)
    }
}
