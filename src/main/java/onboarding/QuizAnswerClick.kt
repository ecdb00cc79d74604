/*
 * Click action for a quiz option: it records the option against the current page, marks it
 * selected, then switches to GOOD_NEWS. Recording comes first because it reads that page.
 */
package onboarding

import androidx.compose.runtime.MutableState
import app.onboarding.OnboardingPage
import quiz.QuizAnswerTracker

class QuizAnswerClick(
    private val questionIndex: Int,
    private val selectedPage: MutableState<OnboardingPage>,
    private val selectedIndex: MutableState<Int>
) : () -> Unit {

    override fun invoke() {
        // save the answer
        QuizAnswerTracker.recordAnswer(questionIndex, selectedPage.value)
        // update selected index
        selectedIndex.value = questionIndex
        // go to next page
        selectedPage.value = OnboardingPage.GOOD_NEWS
    }
}
