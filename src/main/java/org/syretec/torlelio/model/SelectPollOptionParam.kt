/*
 * Bundles post, poll and user identifiers with the user's name as one value.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class SelectPollOptionParam(
    val postId: String,
    val pollId: String,
    val userUid :String,
    val userName : String
)
