/*
 * Reducer that copies the current shared-preference switch value into the state when invoked.
 */
package prirolia

import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

object SwitchStatusReducer : (PriroLiaPageState) -> PriroLiaPageState {
    override fun invoke(state: PriroLiaPageState) =
        state.copy(dailyReportSwitchStatus = TorleLioAppSharePref.SEND_REPORT_SWITCH_STATUS)
}
