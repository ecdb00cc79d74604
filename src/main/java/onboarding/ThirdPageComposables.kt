/*
 * Holds two lazy-list item lambdas: one draws ThirdTextItem, the other ThirdSpacerItem.
 */
package onboarding

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object ThirdPageComposables {
    val itemLambdaText: @Composable LazyItemScope.() -> Unit = { ThirdTextItem() }
    val itemLambdaSpacer: @Composable LazyItemScope.() -> Unit = { ThirdSpacerItem() }
}
