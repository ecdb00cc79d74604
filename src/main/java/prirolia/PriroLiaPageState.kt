/*
 * Screen state holding the daily report switch, a display type string and the Async result of the
 * last verification request.
 */
package prirolia

import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.Async
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

/**
 * The switch default is read from shared preferences each time a state is built without an
 * explicit value.
 */
data class PriroLiaPageState(
    val dailyReportSwitchStatus: Boolean = TorleLioAppSharePref.SEND_REPORT_SWITCH_STATUS,
    val buddyDisplayType: String = "",
    val networkMessageApproveRejectVerification: Async<Pair<String, String>> = Uninitialized,
) : MavericksState {
}
