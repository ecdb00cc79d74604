package app.blocking.ui

import androidx.compose.runtime.Composable

// Draws BlockingContent; [flags] are unused.
class ForwardingContent(
    private val flags: Int
) {
    @Composable
    operator fun invoke() {
        BlockingContent()
    }
}
