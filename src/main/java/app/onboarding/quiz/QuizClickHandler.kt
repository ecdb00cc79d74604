/*
 * Builds no-argument click callbacks from state holders. forCompletion works as a one-shot guard.
 * A click only acts while the completion flag is true; it clears the flag and launches the delayed
 * page switch, which sets the flag back to true about 700 ms later. forBuddySelect resets the
 * buddy type, logs an analytics click for two known card identifiers, and forwards the identifier
 * to the listener.
 */
package app.onboarding.quiz

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.syretec.torlelio.features.switchPage.main.data.OwnBuddySelectDataModel
import app.analytics.AnalyticsLogger
import app.onboarding.OnboardingPage
import app.switchpage.state.SwitchPageListener
import app.tips.BuddyType

fun interface QuizClickHandler : () -> Unit {

    companion object {

        fun forCompletion(
            coroutineScope: CoroutineScope,
            page: MutableState<OnboardingPage>,
            completed: MutableState<Boolean>
        ): QuizClickHandler =
            QuizClickHandler {
                if (completed.value) {
                    // The flag is cleared before launching, so a second tap during the delay sees
                    // false and does nothing.
                    completed.value = false
                    coroutineScope.launch(Dispatchers.Default) {
                        BlockUnlimitedWebsitesDelayAction(page, completed)
                    }
                }
            }

        fun forBuddySelect(
            buddyType: MutableState<BuddyType>,
            data: OwnBuddySelectDataModel,
            switchPageListener: SwitchPageListener?
        ): QuizClickHandler =

            QuizClickHandler {
                buddyType.value = BuddyType.NONE
                when (data.cardIdentifiers) {
                    "longSentences" -> {
                        AnalyticsLogger.logPageClick(
                            "SwitchPage",
                            "SwitchPageFragment",
                            "be_my_own_buddy_long_sentence"
                        )
                    }

                    "timeDelay" -> {
                        AnalyticsLogger.logPageClick(
                            "SwitchPage",
                            "SwitchPageFragment",
                            "be_my_own_buddy_time_delay"
                        )
                    }
                }
                // This runs for every identifier, including ones with no analytics entry; a null
                // listener skips the call.
                switchPageListener?.onMessage(data.cardIdentifiers)
            }
    }
}
