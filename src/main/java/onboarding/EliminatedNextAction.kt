/*
 * Acts as a click callback that logs a named analytics event, then moves the onboarding page state
 * to QUESTION_FOR_FLOW2.
 */
package onboarding

import androidx.compose.runtime.MutableState
import app.analytics.AnalyticsLogger.logEvent
import app.onboarding.OnboardingPage

class EliminatedNextAction(
  private val pageState: MutableState<OnboardingPage>) : () -> Unit {

  override fun invoke() {
    logEvent(eventName = "session_eliminated_next")
    pageState.value = OnboardingPage.QUESTION_FOR_FLOW2
  }
}
