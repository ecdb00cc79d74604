/*
 * A swipe-to-refresh empties the shown list and then asks the view model to reload it; invalidate
 * stops the spinner afterwards.
 */
package setdefault

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import java.util.ArrayList

class SetDefaultRefreshListener(private val fragment: SetDefaultBrowserFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.adapter?.setList(ArrayList())
        fragment.viewModel.refreshSupportedBrowserList()
    }
}
