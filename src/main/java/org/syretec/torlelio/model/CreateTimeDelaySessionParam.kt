/*
 * Holds six required strings for a time-delay session request and makes them Parcelable, so
 * writeToParcel and CREATOR must keep the same field order.
 */
package org.syretec.torlelio.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class CreateTimeDelaySessionParam(
    val userId: String,
    val userEmail: String,
    val requestType: String,
    val requestName: String,
    val requestSystem: String,
    val requestData: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The fields are written in declaration order, and createFromParcel must read them in that
     * same order; reordering either side would swap values silently.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(userEmail)
        parcel.writeString(requestType)
        parcel.writeString(requestName)
        parcel.writeString(requestSystem)
        parcel.writeString(requestData)
    }

    companion object CREATOR : Parcelable.Creator<CreateTimeDelaySessionParam> {
        override fun createFromParcel(parcel: Parcel): CreateTimeDelaySessionParam {
            // Each !! throws if a slot reads back null, which a parcel written by writeToParcel
            // cannot hold because every field is non-null.
            return CreateTimeDelaySessionParam(
                userId = parcel.readString()!!,
                userEmail = parcel.readString()!!,
                requestType = parcel.readString()!!,
                requestName = parcel.readString()!!,
                requestSystem = parcel.readString()!!,
                requestData = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CreateTimeDelaySessionParam?> {
            return arrayOfNulls(size)
        }
    }
}
