/*
 * Holds two lazy-list item lambdas for the premium page, one for PremiumTextItem and one for
 * PremiumSpacerItem.
 */
package onboarding

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object PremiumPageComposables {
    val itemLambdaText: @Composable LazyItemScope.() -> Unit = { PremiumTextItem() }
    val itemLambdaSpacer: @Composable LazyItemScope.() -> Unit = { PremiumSpacerItem() }
}
