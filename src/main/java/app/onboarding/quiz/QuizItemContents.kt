/*
 * Holds two reusable lazy-list item bodies, each rendering only ComposeHelper.spacer, sized 16 and
 * 32, for builders to pass to item.
 */
package app.onboarding.quiz

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import components.ComposeHelper

object QuizItemContents {

    val firstItem: (@Composable LazyItemScope.() -> Unit) = {
        ComposeHelper.spacer(16, Modifier)
    }

    val secondItem: (@Composable LazyItemScope.() -> Unit) = {
        ComposeHelper.spacer(32, Modifier)
    }

}
