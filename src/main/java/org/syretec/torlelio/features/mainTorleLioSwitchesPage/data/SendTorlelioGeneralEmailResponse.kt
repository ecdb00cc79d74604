/*
 * Holds the reply to a general email request; status is an Int here.
 */
package org.syretec.torlelio.features.mainTorleLioSwitchesPage.data

import androidx.annotation.Keep

@Keep
data class SendTorlelioGeneralEmailResponse(
    val status: Int?,
    val data: String?,
    val message: String?
)
