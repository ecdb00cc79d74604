/*
 * Carries a comment total through a Parcel. writeToParcel stores the one Int, and CREATOR builds a
 * new instance from it, so Comments(3) written and read back comes out as Comments(3).
 */
package org.syretec.torlelio.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Comments(var totalCommentCount: Int) : Parcelable {
    /**
     * Only totalCommentCount is written; createFromParcel must read in this same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(totalCommentCount)
    }

    /**
     * Zero, because the object holds no file descriptors.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Comments> = object : Parcelable.Creator<Comments> {
            override fun createFromParcel(parcel: Parcel): Comments {
                return Comments(parcel.readInt())
            }

            // Gives a null-filled array of the requested size for Parcel to fill.
            override fun newArray(size: Int): Array<Comments?> {
                return arrayOfNulls(size)
            }
        }
    }
}
