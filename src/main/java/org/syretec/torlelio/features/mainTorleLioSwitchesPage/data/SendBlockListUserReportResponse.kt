/*
 * Holds the reply to a block-list user report; every field is nullable.
 */
package org.syretec.torlelio.features.mainTorleLioSwitchesPage.data

import androidx.annotation.Keep

@Keep
data class SendBlockListUserReportResponse(
    val status: String?,
    val data: String?,
    val message: String?
)
