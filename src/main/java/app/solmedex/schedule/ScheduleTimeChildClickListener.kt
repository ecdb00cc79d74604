/*
 * Routes taps on the time fields of a schedule row. Each row's data is a map entry whose list
 * holds the day's slot items. Depending on the tapped view, it clears both slots, opens the
 * fragment's time picker with a matching updater callback, or shows a toast naming the time that
 * must be set first. The checks enforce an order of entry: first-slot start, first-slot end,
 * second-slot start, second-slot end.
 */
package app.solmedex.schedule

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter as d_2
import com.chad.library.adapter.base.listener.OnItemChildClickListener as a_2
import app.toast.makeToastFromRes
import appcontext.AppContextProvider
import org.syretec.torlelio.R
import org.syretec.torlelio.features.solmedex.solmedexScheduleTime.data.db.SolmeDexScheduleTimeItemModel
import logging.AppLogger

class ScheduleTimeChildClickListener(private val fragment: SolmeDexScheduleTimeFragment) :
    a_2 {
    override fun onItemChildClick(adapter: d_2<*, *>, view: View, position: Int) {
        // The item is cast to a possibly null entry. Each branch below therefore reads it through
        // safe calls, except where an earlier check has already proved it non-null.
        val clickedItemData =
            adapter.data[position] as Map.Entry<String, List<SolmeDexScheduleTimeItemModel>>?
        AppLogger.log("clickedItemData==>>$clickedItemData")
        // position counts data items; the list's rows start below the header.
        val row = position + adapter.headerLayoutCount

        // Items with dayNumber below 10 hold the first time slot of the day, above 10 the second one
        when (view.id) {
            // The item values are zeroed and the row is redrawn first. Then 0 is stored for each
            // slot's dayNumber that exists, so memory and storage both end up cleared.
            R.id.textViewToday -> {
                clickedItemData?.value.let {
                    it?.find { d -> d.dayNumber < 10 }?.startTime = 0
                    it?.find { d -> d.dayNumber < 10 }?.endTime = 0
                    it?.find { d -> d.dayNumber > 10 }?.startTime = 0
                    it?.find { d -> d.dayNumber > 10 }?.endTime = 0
                    adapter.notifyItemChanged(row)
                    clickedItemData?.value?.find { d -> d.dayNumber < 10 }?.dayNumber?.let { d ->
                        fragment.viewModel.updateStartAndEndTime(
                            d,
                            0
                        )
                    }
                    clickedItemData?.value?.find { d -> d.dayNumber > 10 }?.dayNumber?.let { d ->
                        fragment.viewModel.updateStartAndEndTime(
                            d,
                            0
                        )
                    }
                }
            }

            R.id.textViewBlockEndTime -> {
                // The first-slot end picker opens only after that slot's start is set. A start
                // that is null or 0 counts as unset and gives the set_from_time toast. When the
                // check passes, the smart cast makes clickedItemData non-null, which the !! in
                // EndTimeUpdater relies on.
                if (clickedItemData?.value?.find { d -> d.dayNumber < 10 }?.startTime != null && (clickedItemData.value?.find { d -> d.dayNumber < 10 }?.startTime != 0.toLong())) {

                    fragment.showTimePicker(clickedItemData.key, EndTimeUpdater(row,adapter,fragment,clickedItemData))
                } else {
                    makeToastFromRes(R.string.set_from_time, fragment.context ?: AppContextProvider.getApplicationContext(), 0).show()
                }
            }

            R.id.textViewBlockStartTime -> {
                // The start picker opens with no precondition, and uses an empty key when the
                // entry is null.
                fragment.showTimePicker(clickedItemData?.key ?: "", StartTimeUpdater(row,adapter,fragment,clickedItemData))
            }

            R.id.textViewBreakEndTime -> {

                // The second-slot end needs two earlier times. If the first slot's end is missing,
                // set_from_time_first is shown. If that end is set but the second slot's start is
                // missing, set_from_time is shown.
                if (clickedItemData?.value?.find { d -> d.dayNumber < 10 }?.endTime != null && (clickedItemData.value?.find { d -> d.dayNumber < 10 }?.endTime != 0.toLong())) {
                    if (clickedItemData.value?.find { d -> d.dayNumber > 10 }?.startTime != null && (clickedItemData.value?.find { d -> d.dayNumber > 10 }?.startTime != 0.toLong())) {
                        fragment.showTimePicker(clickedItemData.key, EndTimeUpdaterSecondary(row,adapter,fragment,clickedItemData))
                    } else {
                        makeToastFromRes(R.string.set_from_time, fragment.context ?: AppContextProvider.getApplicationContext(), 0).show()
                    }
                } else {
                    makeToastFromRes(R.string.set_from_time_first, fragment.context ?: AppContextProvider.getApplicationContext(), 0).show()
                }
            }



            R.id.textViewBreakStartTime -> {

                // The second-slot start opens only once the first slot's end is non-zero. The
                // picker receives the list row and the entry, like the other callbacks.
                if (clickedItemData?.value?.find { d -> d.dayNumber < 10 }?.endTime != null && (clickedItemData.value?.find { d -> d.dayNumber < 10 }?.endTime != 0.toLong())) {
                    fragment.showTimePicker(clickedItemData.key ?: "",ScheduleTimeSetLambda(row,adapter,fragment,clickedItemData))
                } else {
                    makeToastFromRes(R.string.set_from_time_first, fragment.context ?: AppContextProvider.getApplicationContext(), 0).show()
                }
            }

        }

    }
}
