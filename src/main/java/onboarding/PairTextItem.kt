/*
 * Passes the entry's three strings to StyledTextLine in order outer first, inner first, inner
 * second, then adds a vertical spacer.
 */
package onboarding

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import components.ComposeHelper

class PairTextItem(val entry: Pair<String, Pair<String, String>>) {
    @Composable
    operator fun invoke() {
        StyledTextLine(
            entry.first,
            entry.second.first,
            entry.second.second
        )
        ComposeHelper.verticalSpacer(30, Modifier)
    }
}
