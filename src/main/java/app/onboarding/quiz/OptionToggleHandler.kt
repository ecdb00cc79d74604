/*
 * Toggles one option's id in the shared selection list, and on pages past the first also launches
 * advanceQuiz on Dispatchers.IO. advanceEnabledState acts as a gate, so only one advance runs at a
 * time. SelectableOptionModifier uses this handler for rows on later pages.
 */
package app.onboarding.quiz

import androidx.compose.runtime.MutableState
import app.onboarding.OnboardingPage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.Unit

class OptionToggleHandler(private val option: QuizOption, private val pageIndexState: MutableState<Int>, private val advanceEnabledState: MutableState<Boolean>, private val answerState: MutableState<OnboardingPage>, private val selectedOptions: MutableList<Int>, private val scope: CoroutineScope, private val questionList: ArrayList<QuizCategory>) :
    Function0<Unit> {
    override fun invoke() {
        // Toggling happens first so that advanceQuiz sees this tap: with [3], tapping id 5 gives
        // [3, 5], and tapping id 3 gives [].
        if (!selectedOptions.contains(option.id)) selectedOptions.add(option.id) else selectedOptions.remove(option.id);
        // Past the first page a tap also moves on, once until the flag is set again
        if (pageIndexState.value != 0 && advanceEnabledState.value) {
            advanceEnabledState.value = false
            scope.launch(Dispatchers.IO) {
                advanceQuiz(selectedOptions, pageIndexState, answerState, questionList);
                // The flag is only reopened after advanceQuiz returns; if it throws, the flag
                // stays false and later taps only toggle.
                advanceEnabledState.value = true
            };
        }
    }
}
