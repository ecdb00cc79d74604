package org.syretec.torlelio.model

import androidx.annotation.Keep

/**
 * One time-delayed request: apiHitTime is when it was raised, in epoch milliseconds.
 */
@Keep
data class TimeDelayLinks(
    val requestWork: String? = null,
    val requestData: String? = null,
    val apiHitTime: Long = 0L,
    val _id: String? = null
)
