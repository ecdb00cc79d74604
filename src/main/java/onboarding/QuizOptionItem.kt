/*
 * Composes one list row from a nested pair, passing its three strings to StyledTextLine and adding
 * a 30dp gap under it.
 */
package onboarding

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

private class StyledTextLineItem(
    private val item: Pair<String, Pair<String, String>>
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // The outer pair is read as an emoji plus an inner pair of title and description.
        val (emoji, pairData) = item
        val (title, description) = pairData

        StyledTextLine(emoji, title, description)

        Spacer(modifier = Modifier.height(30.dp))
    }
}
