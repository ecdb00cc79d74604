/*
 * Carries one post record, with its poll, vote, comment, report, view and streak details, through
 * an Android Parcel. The secondary constructor and writeToParcel mirror each other: every field is
 * written and read in declaration order. Adding, removing or reordering a property therefore needs
 * the same change in both, or every later read lands on the wrong bytes. Nested objects delegate
 * to their own CREATOR and writeToParcel, and the companion CREATOR is how Android rebuilds
 * instances.
 */
package org.syretec.torlelio.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Data(
    val _id: String,
    val pollValidTime: Long?,
    val pollValidTill: Long?,
    var pollOptionsOfUser: ArrayList<PollOptionsOfUser>?,
    var videoThumbnail: String?,
    var comments: Comments?,
    var downvote: Downvote?,
    val postCreationTime: Long,
    val postDescription: String,
    val postIndex: Int,
    val postTag: List<String>,
    val postTitle: String,
    val postType: String,
    var report: Report?,
    var upvote: Upvote?,
    val userName: String,
    val userUid: String,
    val premiumStatus: String?,
    val currentStreak:Int?,

    val postsCount:Long?,

    val startTime:Long?,
    val endTime:Long?,

    val engagementToViewCountRatio:Double?,

    val postViews: PostViews?

) : Parcelable {
    // Nullable values are preceded by a presence flag: 0 for null, 1 when a value follows.
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else ArrayList<PollOptionsOfUser>().apply {
            // The element count written before the list is read first, then that many items are
            // built in order; a count of 0 gives an empty list, distinct from the null case.
            repeat(parcel.readInt()) {
                add(PollOptionsOfUser.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString(),
        if (parcel.readInt() == 0) null else Comments.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Downvote.CREATOR.createFromParcel(parcel),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.createStringArrayList()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else Report.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Upvote.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0)null else parcel.readDouble(),

        if( parcel.readInt() == 0 ) null else PostViews.CREATOR.createFromParcel(parcel)

        )

    /**
     * A nullable field with a value writes a flag before it: pollValidTime = 1000 writes int 1
     * then long 1000. Null writes only int 0, so the constructor must skip the value read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        when {
            pollValidTime == null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeLong(pollValidTime)
            }
        }
        when {
            pollValidTill == null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeLong(pollValidTill)
            }
        }
        when {
            pollOptionsOfUser == null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                // The size must precede the elements because the reader needs it to know how many
                // PollOptionsOfUser items to rebuild.
                parcel.writeInt(pollOptionsOfUser!!.size)
                pollOptionsOfUser!!.forEach { it.writeToParcel(parcel, flags) }
            }
        }
        // There is no presence flag here because writeString accepts null and readString returns
        // it; premiumStatus relies on the same behaviour.
        parcel.writeString(videoThumbnail)
        when {
            comments == null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                // The !! is needed because comments is a var, which Kotlin will not smart-cast
                // after the null check; the same holds for the other var properties.
                comments!!.writeToParcel(parcel, flags)
            }
        }
        when {
            downvote == null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                downvote!!.writeToParcel(parcel, flags)
            }
        }
        // Non-null fields carry no flag, and the constructor's !! on their string reads expects a
        // value to be present.
        parcel.writeLong(postCreationTime)
        parcel.writeString(postDescription)
        parcel.writeInt(postIndex)
        // This pairs with createStringArrayList in the constructor, which yields an ArrayList
        // although postTag is typed as List.
        parcel.writeStringList(postTag)
        parcel.writeString(postTitle)
        parcel.writeString(postType)
        when {
            report == null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                report!!.writeToParcel(parcel, flags)
            }
        }
        when {
            upvote == null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                upvote!!.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(userName)
        parcel.writeString(userUid)
        parcel.writeString(premiumStatus)
        when {
            currentStreak == null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(currentStreak)
            }
        }
        when {
            postsCount == null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeLong(postsCount)
            }
        }
        when {
            startTime == null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeLong(startTime)
            }
        }
        when {
            endTime == null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeLong(endTime)
            }
        }
        when {
            engagementToViewCountRatio == null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeDouble(engagementToViewCountRatio)
            }
        }
        when{
            postViews == null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                // postViews is a val, so the null check smart-casts it and no !! is needed.
                postViews.writeToParcel(parcel, flags)
            }
        }

    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel) = Data(parcel)
            // Creates an all-null array of the requested size for unparcelling arrays of Data.
            override fun newArray(size: Int) = arrayOfNulls<Data?>(size)
        }
    }

}
