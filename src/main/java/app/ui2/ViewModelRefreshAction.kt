/*
 * Zero-argument callback that asks the callbacks to show their empty state.
 */
package app.ui2

import app.blocklist.search.ListViewCallbacks

class ViewModelRefreshAction(private val viewModel: ListViewCallbacks) : () -> Unit {
    override fun invoke() {
        viewModel.showEmptyState()
    }
}
