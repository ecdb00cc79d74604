/*
 * Immutable page state in which the selected duration defaults to NONE and both asynchronous
 * results start as Uninitialized until loaded. The reducers shown change it only through copy.
 */
package app.solmedex

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import duration.HelpMeDuration
import org.syretec.torlelio.model.SendTorlelioGeneralEmailData

data class SolmeDexPageState(val selectedDuration: HelpMeDuration = HelpMeDuration.NONE, val solmeDexDurationTypeDataList: Async<ArrayList<Pair<Int, HelpMeDuration>>> = Uninitialized, val requestSendResponse: Async<SendTorlelioGeneralEmailData> = Uninitialized):
    MavericksState
