package onboarding

import androidx.compose.runtime.internal.composableLambdaInstance

object ThirdPageComposables {
    /**
     * Singletons, so every composition reuses these instances under fixed keys.
     */
    val itemLambdaText = composableLambdaInstance(28702274, false, ThirdTextItem)
    val itemLambdaSpacer = composableLambdaInstance(-1190508775, false, ThirdSpacerItem)
}
