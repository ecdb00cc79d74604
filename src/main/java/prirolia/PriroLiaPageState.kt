package prirolia

import b3.B_2
import b3.b0_2
import b3.b_2
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

/**
 * The switch default is read from preferences each time an instance is built without it.
 */
data class PriroLiaPageState(
    val dailyReportSwitchStatus: Boolean = TorleLioAppSharePref.SEND_REPORT_SWITCH_STATUS,
    val buddyDisplayType: String = "",
    val networkMessageApproveRejectVerification: b_2<Pair<String, String>> = b0_2.b,
) : B_2 {
}
