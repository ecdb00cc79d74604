/*
 * Sets the start of a day's first time slot from the time picker's result. A new start clears the
 * first slot's end and both second-slot times, and then redraws the row.
 */
package app.solmedex.schedule

import com.chad.library.adapter.base.BaseQuickAdapter as d_2
import org.syretec.torlelio.features.solmedex.solmedexScheduleTime.data.db.SolmeDexScheduleTimeItemModel

class StartTimeUpdater(
    private val position: Int,
    private val adapter: d_2<*, *>,
    private val fragment: SolmeDexScheduleTimeFragment,
    private val entry:Map.Entry<String,List<SolmeDexScheduleTimeItemModel>>?,
) : Function1<Long, Unit> {
    override fun invoke(selectedTime: Long) {
        entry?.value?.find { v -> v.dayNumber < 10 }?.startTime =
            selectedTime
        // The later times are reset to 0, so the child-click checks require them to be entered
        // again after the new start.
        entry?.value?.find { v -> v.dayNumber < 10 }?.endTime =
            0
        entry?.value?.find { v -> v.dayNumber > 10 }?.startTime =
            0
        entry?.value?.find { v -> v.dayNumber > 10 }?.endTime =
            0
        adapter.notifyItemChanged(position)
        // Only the first slot's dayNumber is passed to updateStartAndEndTime, with the new start.
        entry?.value?.find { v -> v.dayNumber < 10 }?.dayNumber
            ?.let { fragment.viewModel.updateStartAndEndTime(it, selectedTime) }
    }
}
