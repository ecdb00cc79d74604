/*
 * Holds a type, an end time and an optional post validation string, null by default.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class GetFeedInTimeFrameParam(
    val type: String,
    val endTime: Long,
    val postValidation: String? = null,
)
