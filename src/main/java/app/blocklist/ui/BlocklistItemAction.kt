package app.blocklist.ui

import app.blocklist.search.NewKeywordWebsiteAppListState
import app.blocklist.search.ResetDialogFlagState
import app.blocklist.search.ResetStateLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.syretec.torlelio.features.newBlocklistWhitelistPage.NewKeywordWebsiteAppListViewModel

/**
 * Handles the confirm result for the selected app item. On confirm the item is added
 * in the background when it has a package name, otherwise the view model state is updated.
 */
class BlocklistItemAction(
    private val viewModel: NewKeywordWebsiteAppListViewModel,
    private val appsListState: NewKeywordWebsiteAppListState,
) : (Boolean) -> Unit {

    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            with(appsListState) {
                val appName = selectedAppListItemObj?.blocker?.blockName.orEmpty()
                val packageName = selectedAppListItemObj?.blocker?.packageName.orEmpty()
                // The id is the package name with a "3_" prefix, e.g. "com.example.app" becomes
                // "3_com.example.app".
                val id = packageName.toUniqueFlaggedId()

                val appPackageName = appsListState.selectedAppListItemObj?.blocker?.packageName
                    .orEmpty()

                // Only items with a package name are added; without one, the dialog flag is reset
                // instead.
                if (appPackageName.isNotEmpty()) {
                    val onResult = viewModel::toggleDialogFlag
                    // The add runs on the IO dispatcher, and toggleDialogFlag is passed along as
                    // its result callback.
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.addKeywordWebsiteApp(
                            appName,
                            id,
                            appPackageName,
                            onResult
                        )
                    }
                } else {
                    viewModel.updateState(ResetDialogFlagState)
                }
            }
        } else {
            // Declining resets the state instead of adding anything.
            viewModel.updateState(ResetStateLambda.INSTANCE)
        }
    }
}

/** Prefixes this package name with the "3_" flag. */
private fun String.toUniqueFlaggedId(): String {
    return "3_$this"
}
