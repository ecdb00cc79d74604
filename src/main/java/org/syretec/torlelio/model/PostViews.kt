/*
 * Carries a post's total view count and its per-user view records, and flattens both into an
 * Android Parcel and back. Each nullable field is preceded by a 1 or 0 presence flag, so the
 * creator must read ints in the same order that writeToParcel writes them.
 */
package org.syretec.torlelio.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PostViews(
    var totalViewsCount: Int?,
    var viewsByUsers: ArrayList<PostViewsCountUserData>?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostViews> = PostViewsCreator()
    }

    class PostViewsCreator : Parcelable.Creator<PostViews> {
        override fun createFromParcel(parcel: Parcel): PostViews {
            return PostViews(
                totalViewsCount = if (parcel.readInt() == 0) null else parcel.readInt(),
                viewsByUsers = if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                    PostViewsCountUserData.CREATOR.createFromParcel(
                        parcel
                    )
                }.toCollection(ArrayList())
            )
        }

        override fun newArray(size: Int): Array<PostViews?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            totalViewsCount?.also { writeInt(1); writeInt(it) } ?: writeInt(0)
            // A list of two records is written as 1, 2, then both records in order, while a null
            // list writes only 0.
            viewsByUsers?.also { writeInt(1); writeInt(it.size); it.forEach { item -> item.writeToParcel(this, flags) } } ?: writeInt(
                0
            )
        }
    }
}
