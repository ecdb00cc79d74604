/*
 * Response for daily reports, holding only a status that defaults to null.
 */
package org.syretec.torlelio.features.displayEvviRo.data

import androidx.annotation.Keep

@Keep
data class DailyReportsResponse(
    val status: String? = null
)
