/*
 * The current streak, which holds only its start time; that time may be null.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class TorleLioCurrentStreak(
    val startTime: Long? = null
)
