/*
 * Holds the screen's Mavericks state: the switch status, buddy display type, pending removal alert
 * type and async request result.
 */
package ralverex

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import app.dialog.AlertType
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

data class RalveRexState(
    val buddySwitchStatus : Boolean = TorleLioAppSharePref.ASK_ACCESS_CODE,
    val buddyDisplayType: String = "",
    val removeBuddyRequestTypeIdentifiers: AlertType = AlertType.NONE,
    val requestState: Async<Pair<String, String>> = Uninitialized

) : MavericksState
