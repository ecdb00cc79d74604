/*
 * A comment's downvote total; unlike Downvote it is read-only and not Parcelable.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class DownvoteForComment(val totalDownvoteCount: Int)
