/*
 * Acts as a click callback for a first quiz question answer: it records the answer, stores its
 * index as the selected answer and moves onboarding to HOW_OFTEN_PAGE_2.
 */
package onboarding

import androidx.compose.runtime.MutableState
import app.onboarding.OnboardingPage
import onboarding.AnnotatedClickListener
import quiz.QuizAnswerTracker

// Question1 Answer Action
 class QuizQuestionOneAnswerAction(
    private val questionIndex: Int,
    private val pageState: MutableState<OnboardingPage>,
    private val selectedAnswer: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        val eventName = "quiz_flow_question1_$questionIndex"
        // Recording runs before the page changes, so the tracker receives the page being left.
        QuizAnswerTracker.recordAnswer(questionIndex, pageState.value)
        selectedAnswer.value = questionIndex
        pageState.value = OnboardingPage.HOW_OFTEN_PAGE_2
    }
}
