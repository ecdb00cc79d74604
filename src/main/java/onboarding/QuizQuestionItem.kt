/*
 * Renders one numbered answer of a quiz question; tapping it logs the choice, records it, marks it
 * selected and moves to the community description page.
 */
package onboarding

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.analytics.AnalyticsLogger.logEvent
import app.onboarding.OnboardingPage
import quiz.QuizAnswerTracker

internal class QuizQuestionItem( val answerState: MutableState<Int>,  val index: Int,  val label: String,  val selectedPage: MutableState<OnboardingPage>) {


    @Composable
    operator fun LazyItemScope.invoke() {
        OnBoardingQuestionOption(
            isSelected = answerState,
            number = (index + 1).toString(),
            optionText = label,
            index = index
        ) {

            logEvent("quiz_flow_question7_$index")

            // Recorded before the page changes, so the tracker gets the question's page rather
            // than COMMUNITY_DESCRIPTION.
            QuizAnswerTracker.recordAnswer(index, selectedPage.value)

            answerState.value = index

            selectedPage.value = OnboardingPage.COMMUNITY_DESCRIPTION
        }

    }
}
