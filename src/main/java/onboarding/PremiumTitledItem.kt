/*
 * Shows one StyledTextLine built from a nested pair: the outer first, then the inner first and
 * second, in that order. A spacer of 30 follows.
 */
package onboarding

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import components.ComposeHelper
import kotlin.Pair

class PremiumTitledItem(val titleAndBody: Pair<String, Pair<String, String>>) {
    @Composable
    operator fun invoke() {
        StyledTextLine(titleAndBody.first, titleAndBody.second.first, titleAndBody.second.second)
        ComposeHelper.spacer(30, Modifier)
    }
}
