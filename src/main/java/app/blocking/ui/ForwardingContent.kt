package app.blocking.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Recomposes BlockingContent with the caller's changed flags.
class ForwardingContent(
    private val flags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Setting bit 0 marks the call as forced, so BlockingContent is not skipped.
        BlockingContent(p1, updateChangedFlags(flags or 1))
    }
}
