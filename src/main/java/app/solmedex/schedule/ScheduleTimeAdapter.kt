/*
 * Binds one day's schedule entry to a list row. The entry key becomes the day label, and its items
 * are split by dayNumber into a block window (below 10) and a break window (above 10). Each of the
 * four times is printed as a 12-hour clock string, or as an off or on string resource when the
 * stored value is exactly zero.
 */
package app.solmedex.schedule

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.features.solmedex.solmedexScheduleTime.data.db.SolmeDexScheduleTimeItemModel
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class ScheduleTimeAdapter(layoutResId: Int, data: MutableList<Map.Entry<String, List<SolmeDexScheduleTimeItemModel>>>?) : BaseQuickAdapter<Map.Entry<String, List<SolmeDexScheduleTimeItemModel>>, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: Map.Entry<String, List<SolmeDexScheduleTimeItemModel>>) {
        holder.setText(R.id.textViewDayName, item.key)
        // An item with dayNumber exactly 10 matches neither filter, so it never fills a block or
        // break slot.
        val blockStartTimestamp = item.value.firstOrNull { it.dayNumber < 10 }?.startTime
        val blockEndTimestamp = item.value.firstOrNull { it.dayNumber < 10 }?.endTime
        val breakStartTimestamp = item.value.firstOrNull { it.dayNumber > 10 }?.startTime
        val breakEndTimestamp = item.value.firstOrNull { it.dayNumber > 10 }?.endTime
        // Only a stored 0 shows the off text. A null timestamp takes the format branch through
        // DateTime(null), which Joda reads as the current time. A value such as 9:30 in the
        // evening prints as "09:30 PM".
        val blockStart = if (blockStartTimestamp == null || blockStartTimestamp != 0L) DateTimeFormat.forPattern("hh:mm a").print(DateTime(blockStartTimestamp))
        else BlockerApplication.instance.getString(R.string.off)

        // End times use the on string for zero, so a row with both block values at 0 reads off and
        // then on.
        val blockEnd = if (blockEndTimestamp == null || blockEndTimestamp != 0L) DateTimeFormat.forPattern("hh:mm a").print(DateTime(blockEndTimestamp))
        else BlockerApplication.instance.getString(R.string.on)

        val breakStart = if (breakStartTimestamp == null || breakStartTimestamp != 0L) DateTimeFormat.forPattern("hh:mm a").print(DateTime(breakStartTimestamp))
        else BlockerApplication.instance.getString(R.string.off)

        val breakEnd = if (breakEndTimestamp == null || breakEndTimestamp != 0L) DateTimeFormat.forPattern("hh:mm a").print(DateTime(breakEndTimestamp))
        else BlockerApplication.instance.getString(R.string.on)

        holder.setText(R.id.textViewBlockStartTime, blockStart)
        holder.setText(R.id.textViewBlockEndTime, blockEnd)
        holder.setText(R.id.textViewBreakStartTime, breakStart)
        holder.setText(R.id.textViewBreakEndTime, breakEnd)
    }


}
