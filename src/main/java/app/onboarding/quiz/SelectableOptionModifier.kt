package app.onboarding.quiz

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.onboarding.OnboardingPage
import kotlinx.coroutines.CoroutineScope

class SelectableOptionModifier(private val selected: Boolean, private val selectedOptions: MutableList<Int>, private val option: QuizOption, private val pageIndexState: MutableState<Int>, private val advanceEnabledState: MutableState<Boolean>, private val scope: CoroutineScope, private val answerState: MutableState<OnboardingPage>, private val questionList: ArrayList<QuizCategory>) :
    Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(p1: Modifier, p2: Composer, p3: Int): Modifier {
        // The caller passes pageIndex != 0 as selected, so later pages get the default clickable
        // and the first page gets one with no indication.
        return when (selected) {
            true -> p1.clickable(onClick = OptionToggleHandler(option, pageIndexState, advanceEnabledState, answerState, selectedOptions, scope, questionList))
            else -> {
                // Remembers the interaction source through the composer, as this is no composable function
                p2.startReplaceableGroup(1452867854)
                val remembered = p2.rememberedValue()
                // Composer.Empty means the slot has not been filled yet; storing the new source
                // lets later recompositions reuse the same instance.
                val interactionSource = if (remembered === Composer.Empty) {
                    MutableInteractionSource().also { p2.updateRememberedValue(it) }
                } else {
                    remembered as MutableInteractionSource
                }
                p2.endReplaceableGroup()
                p1.clickable(interactionSource = interactionSource, indication = null, onClick = OptionToggleOnClick(option, pageIndexState, advanceEnabledState, answerState, selectedOptions, scope, questionList))
            }
        }
    }
}
