/*
 * Describes one reply by its _id, text, Long reply time, user and user name, all non-null.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class ReplyOnComment(val _id: String,
                          val replyPart: String, val replyTime: Long, val user: String,
                          val userName: String)
