package onboarding

import androidx.compose.runtime.internal.composableLambdaInstance

object FourthPageComposables {
    /**
     * Singletons, so every composition reuses these instances under fixed keys.
     */
    val itemLambdaSpacer = composableLambdaInstance(1518409451, false, FourthSpacerItem)
    val itemLambdaText = composableLambdaInstance(-1112751468, false, FourthTextItem)
}
