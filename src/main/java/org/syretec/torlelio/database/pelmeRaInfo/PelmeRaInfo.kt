/*
 * Holds a start and end time in epoch milliseconds, plus weekday names and a whole-day count that
 * default to values derived from those two times. It also copies all six values through a Parcel.
 * The derived defaults only apply when a caller leaves those arguments out, and the Parcel creator
 * always passes every value.
 */
package org.syretec.torlelio.database.pelmeRaInfo

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import logging.AppLogger
import org.joda.time.DateTime
import org.joda.time.Interval

@Keep
data class PelmeRaInfo(
    @JvmField var startDate: Long = 0,
    @JvmField var endDate: Long = 0,
    @JvmField var endDateDay: String = try {
        /**
         * Weekday name in the default locale, since the locale is null; any failure is logged and
         * gives an empty string.
         */
        DateTime(endDate).dayOfWeek().getAsText(null)!!
    } catch (e: Exception) {
        AppLogger.debug(e)
        ""
    },
    @JvmField var startDateDay: String = try {
        DateTime(startDate).dayOfWeek().getAsText(null)!!
    } catch (e: Exception) {
        AppLogger.debug(e)
        ""
    },
    @JvmField var isPremium: Boolean = false,
    @JvmField var daysCount: Long = try {
        // milliseconds between start and end, as whole days
        Interval(startDate, endDate).toDuration().millis / 86400000
    } catch (e: Exception) {
        // Interval rejects an end before the start, so that case ends here with 0; otherwise the
        // division truncates, so 36 hours gives 1 day.
        AppLogger.debug(e)
        0
    }
) : Parcelable {

    // The write order must match the read order in createFromParcel, field for field.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(startDate)
        parcel.writeLong(endDate)
        parcel.writeString(endDateDay)
        parcel.writeString(startDateDay)
        parcel.writeInt(if (isPremium) 1 else 0)
        parcel.writeLong(daysCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PelmeRaInfo> = object : Parcelable.Creator<PelmeRaInfo> {
            override fun createFromParcel(parcel: Parcel): PelmeRaInfo {
                val info = PelmeRaInfo(
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readLong()
                )
                return info
            }

            override fun newArray(size: Int): Array<PelmeRaInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
