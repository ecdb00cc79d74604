/*
 * Builds the click behaviour for a quiz option row. Invoked inside Modifier.composed, it adds
 * clickable to the incoming modifier with one of two handlers, and both handlers share the same
 * selection list, page state, answer state, scope and questions.
 */
package app.onboarding.quiz

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.onboarding.OnboardingPage
import kotlinx.coroutines.CoroutineScope

class SelectableOptionModifier(private val selected: Boolean, private val selectedOptions: MutableList<Int>, private val option: QuizOption, private val pageIndexState: MutableState<Int>, private val advanceEnabledState: MutableState<Boolean>, private val scope: CoroutineScope, private val answerState: MutableState<OnboardingPage>, private val questionList: ArrayList<QuizCategory>) {
    @Composable
    operator fun invoke(p1: Modifier): Modifier {
        // selected holds pageIndex != 0 from QuizOptionItem: true (later pages) keeps the default
        // click indication with OptionToggleHandler, and false (first page) uses
        // OptionToggleOnClick.
        return when (selected) {
            true -> p1.clickable(onClick = OptionToggleHandler(option, pageIndexState, advanceEnabledState, answerState, selectedOptions, scope, questionList))
            else -> {
                // The interaction source is remembered, so later recompositions reuse the same
                // instance.
                val interactionSource = remember { MutableInteractionSource() }
                // indication = null turns off press feedback, so first-page rows show their state
                // only through the colours and icon that QuizOptionItem draws.
                p1.clickable(interactionSource = interactionSource, indication = null, onClick = OptionToggleOnClick(option, pageIndexState, advanceEnabledState, answerState, selectedOptions, scope, questionList))
            }
        }
    }
}
