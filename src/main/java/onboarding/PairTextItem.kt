package onboarding

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import components.ComposeHelper

/**
 * Renders one entry as a styled line of three strings followed by a 30-unit spacer.
 */
class PairTextItem(val entry: Pair<String, Pair<String, String>>) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, flags: Int) {
        // Skips only when the flags report nothing changed and the composer allows skipping.
        if (flags and 81 != 16 || !composer.skipping) {
            StyledTextLine(
                entry.first,
                entry.second.first,
                entry.second.second,
                composer,
                0
            )
            ComposeHelper.verticalSpacer(30, Modifier, composer)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
