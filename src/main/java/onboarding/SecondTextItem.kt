/*
 * Draws ProgressBar with arguments 4 and 7, then a ComposeHelper spacer of 30.
 */
package onboarding

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import components.ComposeHelper

object SecondTextItem {
    @Composable
    operator fun invoke() {
        ProgressBar(4, 7)
        ComposeHelper.spacer(30, Modifier)
    }
}
