/*
 * Holds the reply to a daily report request, with an optional status that defaults to null.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class DailyReportsResponse(
    val status: String? = null
)
