/*
 * Back click on the buddy page: logs one analytics event per non-empty email field, then the
 * general back event, then resets the switch state to BuddyType.NONE.
 */
package zennelix

import androidx.compose.ui.text.input.TextFieldValue as N_2
import androidx.compose.runtime.MutableState as j0_2
import app.analytics.AnalyticsLogger
import app.tips.BuddyType

class BackClickAction(
    val email: j0_2<N_2>,
    val reEmail: j0_2<N_2>,
    val switchState: j0_2<BuddyType>
) : Function0<Unit> {
    override operator fun invoke() {
        if (email.value.text.isNotEmpty()) {
            AnalyticsLogger.logPageClick("SwitchPage","SwitchPageFragment","have_buddy_in_mind_entered_email_back")
        }
        // A separate if, not an else, so both field events can fire on one click.
        if (reEmail.value.text.isNotEmpty())
        AnalyticsLogger.logPageClick("SwitchPage","SwitchPageFragment","have_buddy_in_mind_reEntered_email_back")
        AnalyticsLogger.logPageClick("SwitchPage","SwitchPageFragment","have_buddy_in_mind_back")
        switchState.value = BuddyType.NONE
    }
}
