package app.blocklist.search

import app.blocker.config.ListCategory

/**
 * Changes only listType and leaves the tab and visibility flags as they were.
 */
class SetListTypeState(private val listType: ListCategory) : (ViewState) -> ViewState {
    override fun invoke(state: ViewState): ViewState {
        return state.copy(
            listType = listType
        )
    }
}
