/*
 * A comment's upvote total; unlike Upvote it is read-only and not Parcelable.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class UpvoteForComment(val totalUpvoteCount: Int)
