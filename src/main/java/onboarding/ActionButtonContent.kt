package onboarding

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import kotlin.jvm.functions.Function0
import app.onboarding.OnboardingPage

class ActionButtonContent(
    val selectedPage: MutableState<OnboardingPage>
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, intValue: Int) {
        // Skips only when the flags report no change and skipping is allowed.
        if (intValue and 11 != 2 || !composer.skipping) {
            val text = stringResource(2131888299, composer)
            composer.startReplaceableGroup(-1886070745)
            val boolChanged = composer.changed(selectedPage)
            var objChanged = composer.rememberedValue()
            // A new click action is made only when the page state object changes, so
            // recompositions keep the same one.
            if (boolChanged || objChanged === Composer.Empty) {
                objChanged = CompleteClickAction(selectedPage)
                composer.updateRememberedValue(objChanged)
            }
            val onClick = objChanged as Function0<Unit>
            composer.endReplaceableGroup()
            ContinueButton(text, 0f, 0L, 0L, null, null, onClick, composer, 0, 62)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
