/*
 * Click action. It records questionIndex with the page state's current value, marks that index
 * selected, then sets the page to RESOURCES_DESCRIPTION. Because of this order, the recording sees
 * the old page.
 */
package onboarding

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda
import app.onboarding.OnboardingPage
import quiz.QuizAnswerTracker

class QuizQuestionSelectAction(val questionIndex: Int, val answerState: MutableState<OnboardingPage>, val selectedQuestion: MutableState<Int>) : Lambda<kotlin.Unit>(0), Function0<kotlin.Unit> {

    override fun invoke() {
        QuizAnswerTracker.recordAnswer(questionIndex, answerState.value)
        selectedQuestion.value = questionIndex
        answerState.value = OnboardingPage.RESOURCES_DESCRIPTION
    }
}
