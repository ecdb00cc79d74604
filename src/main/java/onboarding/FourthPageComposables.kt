/*
 * Holds two lazy-list item lambdas: one draws FourthSpacerItem, the other FourthTextItem's
 * progress bar and spacer.
 */
package onboarding

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object FourthPageComposables {
    val itemLambdaSpacer: @Composable LazyItemScope.() -> Unit = { FourthSpacerItem() }
    val itemLambdaText: @Composable LazyItemScope.() -> Unit = { FourthTextItem() }
}
