/*
 * Names a user id and a type string, with a nullable timestamp that must be given.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class GetPostsUpvotedAndCommentedByUserParam(
    val uid: String,
    val type: String,
    val timestamp: Long?
)
