/*
 * Handles a time picked for a day's break. The time is accepted only when it is later than the
 * block end time. It then becomes the break start, the break end is reset to zero, the row is
 * redrawn and the view model is told. Otherwise an error toast is shown.
 */
package app.solmedex.schedule

import appcontext.AppContextProvider
import app.toast.makeToastFromRes
import com.chad.library.adapter.base.BaseQuickAdapter
import org.syretec.torlelio.R
import org.syretec.torlelio.features.solmedex.solmedexScheduleTime.data.db.SolmeDexScheduleTimeItemModel

class ScheduleTimeSetLambda(
    private val position: Int,
    private val adapter: BaseQuickAdapter<*, *>,
    private val fragment: SolmeDexScheduleTimeFragment,
    private val entry: Map.Entry<String, List<SolmeDexScheduleTimeItemModel>>
) : (Long) -> Unit {
    override fun invoke(selectedTime: Long) {
        // A missing block item counts as an end of 0, so any positive selection passes the check.
        val endtime = entry.value.firstOrNull { it.dayNumber < 10 }?.endTime ?: 0L

        if (endtime < selectedTime) {
            entry.value.firstOrNull { it.dayNumber > 10 }?.startTime = selectedTime
            // Zeroing the end makes the adapter show the on string for the break end until a new
            // end is chosen.
            entry.value.firstOrNull { it.dayNumber > 10 }?.endTime = 0

            adapter.notifyItemChanged(position)
            entry.value.firstOrNull { it.dayNumber > 10 }?.let {
                fragment.viewModel.updateStartAndEndTime(it.dayNumber, selectedTime)
            }
        } else {
            makeToastFromRes(
                R.string.err_blocking_start_time,
                fragment.context ?: AppContextProvider.getContext(),
                0
            ).show()

        }
    }
}
