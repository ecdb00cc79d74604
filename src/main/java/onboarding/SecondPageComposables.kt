package onboarding

import androidx.compose.runtime.internal.composableLambdaInstance

object SecondPageComposables {
    /**
     * Singletons, so every composition reuses these instances under fixed keys.
     */
    val itemLambdaText = composableLambdaInstance(915155434, false, SecondTextItem)
    val itemLambdaSpacer = composableLambdaInstance(1779409153, false, SecondSpacerItem)
}
