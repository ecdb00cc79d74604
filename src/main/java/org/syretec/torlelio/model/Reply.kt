/*
 * Holds a list of ReplyOnComment entries plus a totalReplyCount that is stored separately, not
 * derived from the list's size.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class Reply(val replyOnComment: List<ReplyOnComment>,
                 val totalReplyCount: Int)
