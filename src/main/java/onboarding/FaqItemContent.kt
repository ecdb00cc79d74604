/*
 * Renders one numbered answer option in a lazy list and gives it an answer action that shares the
 * selected-index and page states.
 */
package onboarding

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.onboarding.OnboardingPage

class FaqItemContent(
  private val selectedIndex: MutableState<Int>,
  private val index: Int,
  private val label: String,
  private val pageState: MutableState<OnboardingPage>) {

  @Composable
  operator fun LazyItemScope.invoke() {
    // Shows the zero-based index as a one-based number, so index 0 becomes "1".
    val optionLabel = index.plus(1).toString()
    // Keyed on index and pageState, so the action is rebuilt only when either changes and is
    // otherwise reused across recompositions.
    val selectedAction = remember(index, pageState) {
      QuizQuestionOneAnswerAction(questionIndex = index,
        pageState = pageState,
        selectedAnswer = selectedIndex)
    }

    OnBoardingQuestionOption(
          isSelected = selectedIndex,
          number = optionLabel,
          optionText = label,
          index = index,
          callback = selectedAction)
  }
}
