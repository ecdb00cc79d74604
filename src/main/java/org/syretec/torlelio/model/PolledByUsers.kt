/*
 * Records one user's poll vote: user id, display name and polling time. Parcelable is written by
 * hand, so the creator must read the fields in the order writeToParcel writes them.
 */
package org.syretec.torlelio.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PolledByUsers(var user: String,
                         var userName: String,
                         var pollingTime: Long): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(user)
        dest.writeString(userName)
        dest.writeLong(pollingTime)
    }

    class PolledByUsersCreator : Parcelable.Creator<PolledByUsers> {
        override fun createFromParcel(source: Parcel): PolledByUsers {
            // Kotlin evaluates arguments left to right, so the reads match the write order (user,
            // then userName, then time); a null string throws.
            return PolledByUsers(source.readString()!!, source.readString()!!, source.readLong())
        }

        override fun newArray(size: Int): Array<PolledByUsers?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PolledByUsers> = PolledByUsersCreator()
    }
}
