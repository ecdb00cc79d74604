/*
 * Holds one poll option with its vote count and the users who chose it, made Parcelable by hand.
 * writeToParcel and the nested creator must keep the same order: id, option, count, a null marker,
 * then the size and each PolledByUsers entry in that class's own format.
 */
package org.syretec.torlelio.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class PollOptionsOfUser(var _id: String,
                             var option: String,
                             var pollCount: Int,
                             var polledByUsers: ArrayList<PolledByUsers>?) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(_id)
        dest.writeString(option)
        dest.writeInt(pollCount)
        // The 0/1 marker lets the reader tell a null list from an empty one; an empty list writes
        // 1 and then size 0.
        if (polledByUsers == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            dest.writeInt(polledByUsers!!.size)
            for(user in polledByUsers!!) {
                user.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class PollOptionsOfUserCreator: Parcelable.Creator<PollOptionsOfUser> {
        override fun createFromParcel(source: Parcel): PollOptionsOfUser {
            val id = source.readString()
            val option = source.readString()
            val pollCount = source.readInt()
            var polledByUsers: ArrayList<PolledByUsers>? = null
            // A zero flag marks a null list
            if (source.readInt() != 0) {
                val size = source.readInt()
                polledByUsers = ArrayList(size)
                for (i in 0 until size) {
                    val user = PolledByUsers.CREATOR.createFromParcel(source)
                    polledByUsers.add(user)
                }
            }
            // The !! throws if the parcel held null strings, because the constructor needs
            // non-null id and option.
            return PollOptionsOfUser(id!!, option!!, pollCount, polledByUsers)
        }

        override fun newArray(size: Int): Array<PollOptionsOfUser?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PollOptionsOfUser> = PollOptionsOfUserCreator()
    }
}
