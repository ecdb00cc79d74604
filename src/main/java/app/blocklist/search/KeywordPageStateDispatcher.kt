package app.blocklist.search

import logging.AppLogger
import kotlinx.coroutines.Dispatchers
import org.syretec.torlelio.features.newBlocklistWhitelistPage.NewKeywordWebsiteAppListViewModel

/**
 * Starts the fetch that matches the page's current identifier. Each identifier has its own loader
 * and reducer, so a new enum value needs its own pair here.
 */
class KeywordPageStateDispatcher(private val viewModel: NewKeywordWebsiteAppListViewModel) :
    Function1<NewKeywordWebsiteAppListState, Unit> {

    override operator fun invoke(state: NewKeywordWebsiteAppListState) {
        when (state.keywordWebsiteAppIdentifiers) {
            // Loaders run on Dispatchers.Default, off the main thread, and the reducer writes the
            // Async result into state.
            KeywordWebsiteAppEnum.BLOCK_LIST_KEYWORD -> viewModel.execute(
                FetchKeywordBlocksCoroutine(viewModel),
                Dispatchers.Default,
                SetExecutionResultLambda
            )

            KeywordWebsiteAppEnum.BLOCK_LIST_WEBSITE -> viewModel.execute(
                FetchWebsiteBlocksCoroutine(viewModel),
                Dispatchers.Default,
                SetExecutionStatusLambda
            )

            KeywordWebsiteAppEnum.BLOCK_LIST_APP -> viewModel.execute(
                FetchAppBlocksCoroutine(viewModel),
                Dispatchers.Default,
                SetExecutionOutcomeLambda
            )

            KeywordWebsiteAppEnum.WHITE_LIST_KEYWORD -> viewModel.execute(
                FetchWhitelistKeywordsCoroutine(viewModel),
                Dispatchers.Default,
                ApplyExecuteResult
            )

            KeywordWebsiteAppEnum.WHITE_LIST_WEBSITE -> viewModel.execute(
                FetchWhitelistWebsitesCoroutine(viewModel),
                Dispatchers.Default,
                SetSubscriptionResult
            )

            KeywordWebsiteAppEnum.WHITE_LIST_APP -> viewModel.execute(
                LoadWhitelistAppsCoroutine(viewModel),
                Dispatchers.Default,
                SetSubscriptionResultAlt
            )
            KeywordWebsiteAppEnum.NEW_INSTALL_APP_LIST -> {
                AppLogger.log("Check Test app==>")

                viewModel.execute(
                    LoadNewInstallAppsCoroutine(viewModel),
                    Dispatchers.Default,
                    SetResultStateAlt
                )
            }
        }
        // execute only launches the fetch, so this log runs without waiting for its result.
        AppLogger.log("==>"+state.keywordWebsiteAppIdentifiers)
    }
}
