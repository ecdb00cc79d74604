/*
 * Holds a mutable report count and makes it Parcelable, so it travels through a Parcel as a single
 * Int.
 */
package org.syretec.torlelio.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Report(var totalReportCount: Int) : Parcelable {
    /**
     * Writes only totalReportCount, and createFromParcel reads it back with readInt, so both sides
     * must change together if fields are added.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(totalReportCount)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Report> = object : Parcelable.Creator<Report> {
            override fun createFromParcel(parcel: Parcel): Report {
                return Report(parcel.readInt())
            }

            override fun newArray(size: Int): Array<Report?> {
                return arrayOfNulls(size)
            }
        }
    }
}
