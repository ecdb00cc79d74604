/*
 * Holds the screen's only state: the async load of day entries, each a label mapped to its
 * schedule items. It starts as Uninitialized.
 */
package app.solmedex.schedule

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import org.syretec.torlelio.features.solmedex.solmedexScheduleTime.data.db.SolmeDexScheduleTimeItemModel

data class SolmeDexScheduleTimeState(
    val solmeDexScheduleTimeItemList: Async<List<Map.Entry<String, List<SolmeDexScheduleTimeItemModel>>>> = Uninitialized
) : MavericksState
