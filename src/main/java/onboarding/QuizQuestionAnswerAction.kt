/*
 * Click handler for a quiz answer: it records the answer, marks the question as selected and moves
 * to the next page.
 */
package onboarding

import androidx.compose.runtime.MutableState
import app.onboarding.OnboardingPage
import quiz.QuizAnswerTracker

class QuizQuestionAnswerAction(
    private val questionIndex: Int,
    private val selectedPage: MutableState<OnboardingPage>,
    private val selectedQuestion: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        // This call must come before the page change, because it reads the current page.
        QuizAnswerTracker.recordAnswer(questionIndex, selectedPage.value)
        selectedQuestion.value = questionIndex
        selectedPage.value = OnboardingPage.GENDER_PAGE_5
    }
}
