/*
 * Chooses, from the state's keywordWebsiteAppIdentifiers, which loader viewModel.execute runs on
 * Dispatchers.Default and which reducer folds the resulting Async into state. For the
 * whitelist-keyword case that reducer is ApplyExecuteResult, which replaces keywordWebsiteAppList
 * with each Loading, Success or Fail value. After the branch has been taken, the category is
 * written to the log.
 */
package app.blocklist.search

import app.blocker.config.ListCategory
import logging.AppLogger
import kotlinx.coroutines.Dispatchers
import org.syretec.torlelio.features.newBlocklistWhitelistPage.NewKeywordWebsiteAppListViewModel

class KeywordPageStateDispatcher(private val viewModel: NewKeywordWebsiteAppListViewModel) :
    Function1<NewKeywordWebsiteAppListState, Unit> {

    override operator fun invoke(state: NewKeywordWebsiteAppListState) {
        // Seven ListCategory values are handled; a value that matches none of these branches
        // starts no load but is still logged at the end.
        when (state.keywordWebsiteAppIdentifiers) {
            ListCategory.BLOCK_LIST_KEYWORD -> viewModel.execute(
                { FetchKeywordBlocksCoroutine.fetchKeywordBlocksCoroutine(viewModel) },
                Dispatchers.Default,
                SetExecutionResultLambda
            )

            ListCategory.BLOCK_LIST_WEBSITE -> viewModel.execute(
                { FetchWebsiteBlocksCoroutine(viewModel) },
                Dispatchers.Default,
                SetExecutionStatusLambda
            )

            ListCategory.BLOCK_LIST_APP -> viewModel.execute(
                { FetchAppBlocksCoroutine.fetchAppBlocksCoroutine(viewModel) },
                Dispatchers.Default,
                SetExecutionOutcomeLambda
            )

            // Each whitelist and new-install branch constructs a fresh loader and passes its bound
            // invoke as the suspend block, so no loader instance is shared between dispatches.
            ListCategory.WHITE_LIST_KEYWORD -> viewModel.execute(
                FetchWhitelistKeywordsCoroutine(viewModel)::invoke,
                Dispatchers.Default,
                ApplyExecuteResult
            )

            ListCategory.WHITE_LIST_WEBSITE -> viewModel.execute(
                FetchWhitelistWebsitesCoroutine(viewModel)::invoke,
                Dispatchers.Default,
                SetSubscriptionResult.instance
            )

            ListCategory.WHITE_LIST_APP -> viewModel.execute(
                LoadWhitelistAppsCoroutine(viewModel)::invoke,
                Dispatchers.Default,
                SetSubscriptionResultAlt.instance
            )
            // Only this branch logs before starting its load, and it is the only branch that uses
            // a block body.
            ListCategory.NEW_INSTALL_APP_LIST -> {
                AppLogger.log("Check Test app==>")

                viewModel.execute(
                    LoadNewInstallAppsCoroutine(viewModel)::invoke,
                    Dispatchers.Default,
                    SetResultStateAlt.instance
                )
            }
        }
        // Logging happens after execute has been called, whichever branch ran.
        AppLogger.log("==>"+state.keywordWebsiteAppIdentifiers)
    }
}
