/*
 * A composable entry point that draws the list screen content. It binds the content to the
 * fragment's view model and uses the fragment's callbacks as the event handler.
 */
package app.blocklist.search

import androidx.compose.runtime.Composable
import app.ui2.KeywordWebsiteAppListContent

@ListInternal
class ScreenContent(
    val fragment: BlocklistWhitelistFragment
) {
    @Composable
    operator fun invoke() {
        KeywordWebsiteAppListContent(
            viewModel = fragment.viewModel,
            eventHandler = fragment.callbacks
        )
    }
}
