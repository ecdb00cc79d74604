/*
 * Draws ProgressBar with arguments 5 and 7, then a ComposeHelper spacer of 30.
 */
package onboarding

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import components.ComposeHelper

object FourthTextItem {
    @Composable
    operator fun invoke() {
        ProgressBar(5, 7)
        ComposeHelper.spacer(30, Modifier)
    }
}
