/*
 * Describes one day's schedule row (day number, display name, start, end and a minute duration)
 * and makes it Parcelable by hand. writeToParcel and CREATOR.createFromParcel must keep the same
 * field order: int, string, long, long, int. When a row is built without a name, the default
 * display name comes from the app's string resources by day number, so the application instance
 * must already exist.
 */
package org.syretec.torlelio.features.solmedex.solmedexScheduleTime.data.db

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication

@Keep
data class SolmeDexScheduleTimeItemModel(
    val dayNumber: Int,
    var dayName: String = dayNameFor(dayNumber),
    var startTime: Long = 0,
    var endTime: Long = 0,
    var durationInMinute: Int = 0,
) : Parcelable {

    /** A row for [dayNumber] starting at [startTime]; [id] is not stored, rows are keyed by day. */
    constructor(dayNumber: Int, startTime: Long, id: Int) : this(dayNumber, startTime = startTime)

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order is the format that createFromParcel reads back; changing one side without the
     * other shifts every later field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(dayNumber)
        out.writeString(dayName)
        out.writeLong(startTime)
        out.writeLong(endTime)
        out.writeInt(durationInMinute)
    }

    companion object CREATOR : Parcelable.Creator<SolmeDexScheduleTimeItemModel> {
        override fun createFromParcel(parcel: Parcel): SolmeDexScheduleTimeItemModel {
            return SolmeDexScheduleTimeItemModel(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SolmeDexScheduleTimeItemModel?> {
            return arrayOfNulls(size)
        }

        // Days 1..7 start on Monday; 11..17 map to the same names
        private fun dayNameFor(dayNumber: Int): String {
            // Any other number, including row 0, falls back to Monday.
            when (dayNumber) {
                1, 11 ->
                    return BlockerApplication.instance.getString(R.string.day_monday)
                2, 12 ->
                    return BlockerApplication.instance.getString(R.string.day_tuesday)
                3, 13 ->
                    return BlockerApplication.instance.getString(R.string.day_wednesday)
                4, 14 ->
                    return BlockerApplication.instance.getString(R.string.day_thursday)
                5, 15 ->
                    return BlockerApplication.instance.getString(R.string.day_friday)
                6, 16 ->
                    return BlockerApplication.instance.getString(R.string.day_saturday)
                7, 17 ->
                    return BlockerApplication.instance.getString(R.string.day_sunday)
                else -> return BlockerApplication.instance.getString(R.string.day_monday)
            }

        }
    }
}
