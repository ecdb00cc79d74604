/*
 * Wraps one required postId string, and @Keep keeps the class through code shrinking.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class GetFeedDataParam(
    val postId: String
)
