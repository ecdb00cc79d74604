package onboarding

import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Singletons, so every composition reuses these instances under fixed keys.
 */
object PremiumPageComposables {
    val itemLambdaText = composableLambdaInstance(1245420714, false, PremiumTextItem)
    val itemLambdaSpacer = composableLambdaInstance(2109674433, false, PremiumSpacerItem)
}
