/*
 * Emits one spacer of size 50 through ComposeHelper, using a plain Modifier.
 */
package onboarding

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import components.ComposeHelper

object SecondSpacerItem {
    @Composable
    operator fun invoke() {
        ComposeHelper.spacer(50, Modifier)
    }
}
