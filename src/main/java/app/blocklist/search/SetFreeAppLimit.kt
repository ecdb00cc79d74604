/*
 * Reducer returning a copy of the list state with only isFreeAppLimitAvailable replaced by the
 * given flag.
 */
package app.blocklist.search

internal class SetFreeAppLimit(private val freeAppLimitAvailable: Boolean) : Function1<NewKeywordWebsiteAppListState, NewKeywordWebsiteAppListState> {
    override fun invoke(state: NewKeywordWebsiteAppListState): NewKeywordWebsiteAppListState {
        return state.copy(isFreeAppLimitAvailable = freeAppLimitAvailable)
    }
}
