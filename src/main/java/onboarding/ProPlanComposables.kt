/*
 * Shared lazy-list item bodies: a 50-unit vertical spacer, and a ProgressBar(6, 7) header followed
 * by a 30-unit spacer.
 */
package onboarding

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import components.ComposeHelper

object ProPlanComposables {
    val spacerMedium: @Composable LazyItemScope.() -> Unit = {
        ComposeHelper.VerticalSpacer(50, Modifier)
    }

    val titledDivider: @Composable LazyItemScope.() -> Unit = {
        ProgressBar(6, 7)
        ComposeHelper.VerticalSpacer(30, Modifier)
    }
}
