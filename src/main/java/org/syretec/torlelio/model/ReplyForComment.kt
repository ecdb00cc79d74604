/*
 * Carries only a total reply count, without the replies themselves.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class ReplyForComment(val totalReplyCount: Int)
