package onboarding

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A functor that creates a UI item for a Pair containing a title and a pair of subtitle strings.
 * @param titleSubtitlePair Pair containing the title and a pair of subtitle strings.
 */
class TitledPairItem(
    private val titleSubtitlePair: Pair<String, Pair<String, String>>
) {
    /**
     * Invoke the pair card item.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        // Pair mapping: first is the title, second.first is the subtitle, and second.second is
        // passed as imageResId.
        StyledTextLine(
            titleSubtitlePair.first,
            titleSubtitlePair.second.first,
            titleSubtitlePair.second.second
        )
        // Separates this card from the next lazy item.
        Spacer(modifier = Modifier.height(30.dp))
    }
}
