package onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.MutableState
import app.onboarding.OnboardingPage

class QuizOptionItem2(val selectedIndex: MutableState<Int>, val optionIndex: Int, val optionLabel: String, val answerState: MutableState<OnboardingPage>) {
    @Composable
    operator fun invoke() {
        val number = (optionIndex + 1).toString()
        // The select action is rebuilt only when the option index or the page state changes.
        val onSelect = remember(optionIndex, answerState) {
            QuizQuestionSelectAction(optionIndex, answerState, selectedIndex)
        }
        OnBoardingQuestionOption(selectedIndex, number, optionLabel, optionIndex, onSelect)
    }
}
