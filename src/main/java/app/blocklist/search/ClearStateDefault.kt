/*
 * A state reducer that returns a copy of the state with the selected list item cleared to null.
 */
package app.blocklist.search

@ListInternal
object ClearStateDefault : (NewKeywordWebsiteAppListState)->NewKeywordWebsiteAppListState {
    override fun invoke(p1: NewKeywordWebsiteAppListState): NewKeywordWebsiteAppListState {
        return p1.copy(selectedAppListItemObj = null)
    }
}
