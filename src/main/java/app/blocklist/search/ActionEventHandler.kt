/*
 * Maps integer event codes to fragment actions: three codes pass a handler object to withState on
 * the fragment's viewModel, two call checkLoginAndProceed, and any other code does nothing.
 */
package app.blocklist.search

import com.airbnb.mvrx.withState

class ActionEventHandler(private val viewModel: BlocklistWhitelistFragment) : (Int) -> Unit {
    override fun invoke(eventCode: Int) {
        when (eventCode) {
            // withState gives the handler the current state at once, so it acts on that snapshot.
            1001 -> withState(viewModel.viewModel, ShowAddKeywordDialog(viewModel))

            1002 -> withState(viewModel.viewModel, ShowWebsiteDialog(viewModel))

            1003 -> withState(viewModel.viewModel, ShowAppDialogState(viewModel))

            1004 -> viewModel.checkLoginAndProceed()

            1005 -> viewModel.checkLoginAndProceed()


        }
    }
}
