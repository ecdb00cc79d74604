package zennelix

import I0.N_2
import N.j0_2
import app.analytics.AnalyticsLogger
import app.tips.BuddyType

class BackClickAction(
    val email: j0_2<N_2>,
    val reEmail: j0_2<N_2>,
    val switchState: j0_2<BuddyType>
) : Function0<Unit> {
    override operator fun invoke() {
        if (email.value.a.a.isNotEmpty()) {
            AnalyticsLogger.logPageClick("SwitchPage","SwitchPageFragment","have_buddy_in_mind_entered_email_back")
        }
        // Only the next log call is guarded. The generic back log and the reset to NONE always
        // run.
        if (reEmail.value.a.a.isNotEmpty())
        AnalyticsLogger.logPageClick("SwitchPage","SwitchPageFragment","have_buddy_in_mind_reEntered_email_back")
        AnalyticsLogger.logPageClick("SwitchPage","SwitchPageFragment","have_buddy_in_mind_back")
        switchState.value = BuddyType.NONE
    }
}
