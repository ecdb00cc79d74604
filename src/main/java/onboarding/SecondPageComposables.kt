/*
 * Holds two lazy-list item lambdas: one draws SecondTextItem, the other SecondSpacerItem.
 */
package onboarding

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object SecondPageComposables {
    val itemLambdaText: @Composable LazyItemScope.() -> Unit = { SecondTextItem() }
    val itemLambdaSpacer: @Composable LazyItemScope.() -> Unit = { SecondSpacerItem() }
}
