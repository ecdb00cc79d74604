package app.switchpage.ui

import app.analytics.AnalyticsLogger
import androidx.compose.runtime.MutableState
import app.tips.BuddyType

/**
 * A tap handler that records an analytics page click and then resets the shared page state to
 * BuddyType.NONE, in that order.
 */
class SwitchBackClickLambda(
    private val pageState: MutableState<BuddyType>
) : () -> Unit {

    override fun invoke() {
        AnalyticsLogger.logPageClick(
            "SwitchPage",
            "SwitchPageFragment",
            "be_my_own_buddy_back"
        )
        pageState.value = BuddyType.NONE
    }

}
