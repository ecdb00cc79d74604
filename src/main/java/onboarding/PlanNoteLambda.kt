/*
 * Renders one note by passing the outer pair's first string and the inner pair's two strings to
 * StyledTextLine, then adds a 30-unit vertical spacer.
 */
package onboarding

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import components.ComposeHelper

class PlanNoteLambda(
    private val note: Pair<String, Pair<String, String>>
) {

    @Composable
    fun invoke(scope: LazyItemScope) {
        StyledTextLine(
            note.first,
            note.second.first,
            note.second.second
        )

        ComposeHelper.VerticalSpacer(30, Modifier)
    }
}
