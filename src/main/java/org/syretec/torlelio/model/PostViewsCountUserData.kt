/*
 * Holds one user's view of a post (a view id, a user id and an optional view time) and round-trips
 * it through an Android Parcel.
 */
package org.syretec.torlelio.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PostViewsCountUserData(
    var viewId: String?,
    var uid: String?,
    var viewTime: Long?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostViewsCountUserData> = PostViewsCountUserDataCreator()
    }

    class PostViewsCountUserDataCreator : Parcelable.Creator<PostViewsCountUserData> {
        override fun createFromParcel(parcel: Parcel): PostViewsCountUserData {
            return PostViewsCountUserData(
                viewId = parcel.readString(),
                uid = parcel.readString(),
                viewTime = if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<PostViewsCountUserData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            // The strings need no presence flag because a Parcel stores null strings directly.
            writeString(viewId)
            writeString(uid)
            // The time is preceded by 1 when present and 0 when null, so the creator reads that
            // flag before deciding whether a long follows.
            viewTime?.also { writeInt(1); writeLong(it) } ?: writeInt(0)
        }
    }
}
