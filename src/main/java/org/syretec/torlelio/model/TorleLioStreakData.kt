package org.syretec.torlelio.model

import androidx.annotation.Keep

/**
 * Times are epoch milliseconds; either may be missing.
 */
@Keep
data class TorleLioStreakData(
    val startTime: Long? = null,
    val endTime: Long? = null
)
