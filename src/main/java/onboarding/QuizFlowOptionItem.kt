/*
 * Renders one numbered answer option for a quiz question. Tapping it records the answer, marks
 * this option as selected in shared state, and moves onboarding to FANTASIZE_PAGE_4.
 */
package onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.onboarding.OnboardingPage
import quiz.QuizAnswerTracker

@Composable
fun QuizFlowOptionItem(
    questionIndexState: MutableState<Int>,
    optionIndex: Int,
    optionText: String,
    selectedPageState: MutableState<OnboardingPage>,
) {
    // One-based label: optionIndex 0 shows "1".
    val number = (optionIndex + 1).toString()
    val onClick =
        remember(optionIndex, selectedPageState) {
            {
                // The answer is recorded against the page current before the switch below, so the
                // order of these writes matters.
                QuizAnswerTracker.recordAnswer(optionIndex, selectedPageState.value)
                questionIndexState.value = optionIndex
                selectedPageState.value = OnboardingPage.FANTASIZE_PAGE_4
            }
        }
    OnBoardingQuestionOption(
        isSelected = questionIndexState,
        number = number,
        optionText = optionText,
        index = optionIndex,
        callback = onClick,
    )
}
