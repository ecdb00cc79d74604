/*
 * Renders one numbered quiz option and wires it to a QuestionClickAction that shares the same
 * popupExpandedItem state the option itself receives, so the tapped index lands in the same state
 * object the option is given.
 */
package onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.MutableState
import app.onboarding.OnboardingPage

class QuestionItem(
    val popupExpandedItem: MutableState<Int>,
    val livePageIndexFallback: Int,
    val invasionPlan: String,
    val invasionPlan2: MutableState<OnboardingPage>
) {
    @Composable
    operator fun invoke() {
        // Shown numbering is one-based: livePageIndexFallback 0 is displayed as "1", 2 as "3".
        val displayText = (livePageIndexFallback + 1).toString()
        // The click action is rebuilt only when the option index or the page state changes.
        val onClick = remember(livePageIndexFallback, invasionPlan2) {
            QuestionClickAction(livePageIndexFallback, invasionPlan2, popupExpandedItem)
        }
        OnBoardingQuestionOption(popupExpandedItem, displayText, invasionPlan, livePageIndexFallback, onClick)
    }
}
