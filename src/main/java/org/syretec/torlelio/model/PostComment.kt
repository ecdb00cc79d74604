/*
 * Data class for one comment with its text, author, time, optional vote and reply objects, and a
 * mutable online flag. equals and hashCode look only at _id, while toString still prints every
 * field.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class PostComment(val _id: String,
                  val commentPart: String,
                  val commentTime: Long,
                  val user: String,
                  val userName: String,
                  val downvote: DownvoteForComment?,
                  val upvote: UpvoteForComment?,
                  val reply: ReplyForComment?,
                  var isUserOnline: Boolean = false) {

    // Comments are identified by their id only
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PostComment

        if (_id != other._id) return false

        return true
    }

    /**
     * hashCode uses only _id to match equals, so copies that differ in votes or isUserOnline count
     * as one key in sets and maps.
     */
    override fun hashCode(): Int {
        return _id.hashCode()
    }

    override fun toString(): String {
        return "PostComment(_id=$_id, commentPart=$commentPart, commentTime=$commentTime, user=$user, userName=$userName, downvote=$downvote, upvote=$upvote, reply=$reply, isUserOnline=$isUserOnline)"
    }


}
