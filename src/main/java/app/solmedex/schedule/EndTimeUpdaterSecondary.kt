/*
 * Sets the end of a day's second time slot (the item with dayNumber above 10) from the time
 * picker's result. It keeps the time only when it is later than that slot's start. It then writes
 * the time into the item, redraws the row and saves it through the view model by the slot's
 * dayNumber. Otherwise it shows the same error toast as the first-slot updater.
 */
package app.solmedex.schedule

import com.chad.library.adapter.base.BaseQuickAdapter as d_2
import app.toast.makeToastFromRes
import appcontext.AppContextProvider
import org.syretec.torlelio.R
import org.syretec.torlelio.features.solmedex.solmedexScheduleTime.data.db.SolmeDexScheduleTimeItemModel

class EndTimeUpdaterSecondary(private val position: Int,
                                   private val adapter: d_2<*, *>,
                                   private val fragment: SolmeDexScheduleTimeFragment,
                                   private val  entry:Map.Entry<String,List<SolmeDexScheduleTimeItemModel>>?,) :
    Function1<Long, Unit> {
    override fun invoke(selectedTime: Long) {
        // The comparison is strict, so an end equal to the start is rejected. If no item has
        // dayNumber above 10, the start is taken as 0, so any positive time passes, but nothing is
        // written or saved.
        if ((entry!!.value.find { v -> v.dayNumber > 10 }?.startTime
                ?: 0) < selectedTime
        ) {
            entry.value.find { v -> v.dayNumber > 10 }?.endTime =
                selectedTime

            adapter.notifyItemChanged(position)
            entry.value.find { v -> v.dayNumber > 10 }?.dayNumber
                ?.let { fragment.viewModel.updateEndTime(it, selectedTime) }
        } else {
            makeToastFromRes(
                R.string.todo_error_time,
                fragment.context ?: AppContextProvider.getApplicationContext(),
                0
            ).show()

        }
    }
}
