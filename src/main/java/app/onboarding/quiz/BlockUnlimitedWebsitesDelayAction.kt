/*
 * Suspends for 200 ms, moves the onboarding page to QUESTION_FOR_FLOW2, waits 500 ms more, then
 * sets the completion flag back to true.
 */
package app.onboarding.quiz

import androidx.compose.runtime.MutableState
import app.onboarding.OnboardingPage
import kotlinx.coroutines.delay

suspend fun BlockUnlimitedWebsitesDelayAction(
    page: MutableState<OnboardingPage>,
    completionFlag: MutableState<Boolean>
) {
    delay(200)
    page.value = OnboardingPage.QUESTION_FOR_FLOW2
    delay(500)
    completionFlag.value = true
}
