/*
 * Builds the next state from the incoming async list alone. No field of the previous state s is
 * carried over into the new SolmeDexScheduleTimeState.
 */
package app.solmedex.schedule

import com.airbnb.mvrx.Async
import app.solmedex.schedule.SolmeDexScheduleTimeState
import org.syretec.torlelio.features.solmedex.solmedexScheduleTime.data.db.SolmeDexScheduleTimeItemModel

object ScheduleListExecutor :
    (SolmeDexScheduleTimeState, Async<List<Map.Entry<String, List<SolmeDexScheduleTimeItemModel>>>>) -> SolmeDexScheduleTimeState {
    override fun invoke(
        s: SolmeDexScheduleTimeState,
        list: Async<List<Map.Entry<String, List<SolmeDexScheduleTimeItemModel>>>>
    ) =
        SolmeDexScheduleTimeState(list)
}
