/*
 * Carries an upvote total through a Parcel. writeToParcel stores the one Int, and CREATOR reads it
 * back into a new Upvote, so a value of 7 round-trips unchanged.
 */
package org.syretec.torlelio.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Upvote(var totalUpvoteCount: Int) : Parcelable {
    /**
     * Only totalUpvoteCount is written; createFromParcel must read in this same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(totalUpvoteCount)
    }

    /**
     * Zero, because no file descriptors are written.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Upvote> = object : Parcelable.Creator<Upvote> {
            override fun createFromParcel(parcel: Parcel): Upvote {
                return Upvote(parcel.readInt())
            }

            // Gives a null-filled array of the requested size for Parcel to fill.
            override fun newArray(size: Int): Array<Upvote?> {
                return arrayOfNulls(size)
            }
        }
    }
}
