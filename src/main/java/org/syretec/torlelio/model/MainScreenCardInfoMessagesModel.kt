/*
 * Carries two card message strings and makes them Parcelable by hand, writing and reading them in
 * one fixed order.
 */
package org.syretec.torlelio.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class MainScreenCardInfoMessagesModel(
    val cardMessageFirst: String,
    val cardMessageSecond: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel reads the first string and then the second, so this write order must match
     * it or the two messages come back swapped.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cardMessageFirst)
        dest.writeString(cardMessageSecond)
    }

    companion object CREATOR : Parcelable.Creator<MainScreenCardInfoMessagesModel> {
        override fun createFromParcel(parcel: Parcel): MainScreenCardInfoMessagesModel {
            // The !! throws if either read gives null, which cannot happen for parcels written by
            // writeToParcel, since both properties are non-null.
            return MainScreenCardInfoMessagesModel(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MainScreenCardInfoMessagesModel?> {
            return arrayOfNulls(size)
        }
    }
}
