/*
 * Carries a downvote total through a Parcel. writeToParcel stores the one Int, and CREATOR reads
 * it back into a new Downvote, so a value of 5 round-trips unchanged.
 */
package org.syretec.torlelio.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Downvote(var totalDownvoteCount: Int) : Parcelable {
    /**
     * Only totalDownvoteCount is written; createFromParcel must read in this same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(totalDownvoteCount)
    }

    /**
     * Zero, because no file descriptors are written.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Downvote> = object : Parcelable.Creator<Downvote> {
            override fun createFromParcel(parcel: Parcel): Downvote {
                return Downvote(parcel.readInt())
            }

            // Gives a null-filled array of the requested size for Parcel to fill.
            override fun newArray(size: Int): Array<Downvote?> {
                return arrayOfNulls(size)
            }
        }
    }
}
