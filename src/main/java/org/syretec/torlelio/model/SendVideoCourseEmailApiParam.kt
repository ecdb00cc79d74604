/*
 * Immutable record pairing a day number and a video with a user's ID and email.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class SendVideoCourseEmailApiParam(
    val day: Int,
    val videoUrl: String,
    val videoId: String,
    val uid: String,
    val userEmail: String
)
