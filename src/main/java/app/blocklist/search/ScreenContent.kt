package app.blocklist.search

import androidx.compose.runtime.Composable
import app.ui2.KeywordWebsiteAppListScreen

@ListInternal
class ScreenContent(
    val fragment: BlocklistWhitelistFragment
) {
    @Composable
    operator fun invoke() {
        KeywordWebsiteAppListScreen.KeywordWebsiteAppListContent(
            viewModel = fragment.viewModel,
            listEvent = fragment.eventHandler
        )
    }
}
