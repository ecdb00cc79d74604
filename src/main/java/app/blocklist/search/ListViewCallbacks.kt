/*
 * Contract for a list screen's events: refresh, category switch, empty state, and item selection,
 * removal, addition and load completion.
 */
package app.blocklist.search

import app.blocker.config.ListCategory
import app.blocker.model.AppsListItem

interface ListViewCallbacks {
    fun onRefresh()
    fun onTypeChanged(type: ListCategory)
    fun showEmptyState()
    fun onItemSelected(item: AppsListItem)
    fun onItemRemoved(item: AppsListItem)
    fun onDataLoaded()
    fun onItemAdded(item: AppsListItem)
}
