/*
 * Handles a press on the next-page control. With no option selected it only calls
 * ToastHelper.show; otherwise it launches advanceQuiz in the given scope with the shared selection
 * list, page index, answer state and question list.
 */
package app.onboarding.quiz

import androidx.compose.runtime.MutableState
import app.onboarding.OnboardingPage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.Unit
import app.callbacks.ToastHelper

class NextPageClickAction(private val selectedOptions: MutableList<Int>, private val scope: CoroutineScope, private val pageIndexState: MutableState<Int>, private val answerState: MutableState<OnboardingPage>, private val questionList: ArrayList<QuizCategory>) :
    Function0<Unit> {
    override fun invoke() {
        when {
            selectedOptions.isEmpty() -> ToastHelper.show(2131887889, 0)
            else -> scope.launch { advanceQuiz(selectedOptions, pageIndexState, answerState, questionList) };
        };
    };
}
