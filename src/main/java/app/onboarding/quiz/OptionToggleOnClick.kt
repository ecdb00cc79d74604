/*
 * Has the same body as OptionToggleHandler: it flips the option's id in selectedOptions and, while
 * advancing is enabled past page 0, closes the flag, runs advanceQuiz on the IO dispatcher, then
 * reopens the flag. SelectableOptionModifier attaches this one to first-page rows, where the
 * advance branch is skipped while the page index is still 0.
 */
package app.onboarding.quiz

import androidx.compose.runtime.MutableState
import app.onboarding.OnboardingPage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.Unit

class OptionToggleOnClick(private val option: QuizOption, private val pageIndexState: MutableState<Int>, private val advanceEnabledState: MutableState<Boolean>, private val answerState: MutableState<OnboardingPage>, private val selectedOptions: MutableList<Int>, private val scope: CoroutineScope, private val questionList: ArrayList<QuizCategory>) :
    Function0<Unit> {
    override fun invoke() {
        // Adds the id if absent and removes it if present: [2] with id 2 becomes [], and with id 4
        // it becomes [2, 4].
        if (!selectedOptions.contains(option.id)) selectedOptions.add(option.id) else selectedOptions.remove(option.id);
        // Past the first page a tap also moves on, once until the flag is set again
        if (pageIndexState.value != 0 && advanceEnabledState.value) {
            advanceEnabledState.value = false
            scope.launch(Dispatchers.IO) {
                advanceQuiz(selectedOptions, pageIndexState, answerState, questionList);
                advanceEnabledState.value = true
            };
        }
    }
}
