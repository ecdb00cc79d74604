/*
 * Holds a status string and a nullable data payload for the accountability-partner response.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class SetAccountabilityPartnerAndroidResponse(
    val status: String?,
    val data: SetAccountabilityPartnerAndroidResponseData?
)
