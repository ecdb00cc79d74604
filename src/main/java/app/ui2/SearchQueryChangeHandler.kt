/*
 * Text-change callback that first stores the new query in the shared state, so the field shows it,
 * and then dispatches a StateActionDispatcher built from the view model and that query.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import app.blocklist.search.StateActionDispatcher
import org.syretec.torlelio.features.newBlocklistWhitelistPage.NewKeywordWebsiteAppListViewModel

class SearchQueryChangeHandler(
    private val queryState: MutableState<String>,
    private val viewModel: NewKeywordWebsiteAppListViewModel
) : (String) -> Unit {
    override fun invoke(query: String) {
        queryState.value = query
        viewModel.dispatch(StateActionDispatcher(viewModel, query))
    }
}
