/*
 * Click handler for a quiz option that records the answer, stores the option index and opens the
 * customer-support chatbot page.
 */
package onboarding

import androidx.compose.runtime.MutableState
import app.onboarding.OnboardingPage
import quiz.QuizAnswerTracker

class QuestionClickAction(
    val questionIndex: Int,
    val selectedPage: MutableState<OnboardingPage>,
    val selectedQuestionIndex: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        // Must run before the page changes so the tracker gets the page shown at tap time.
        QuizAnswerTracker.recordAnswer(questionIndex, selectedPage.value)
        selectedQuestionIndex.value = questionIndex
        selectedPage.value = OnboardingPage.CUSTOMER_SUPPORT_CHATBOT
    }
}
