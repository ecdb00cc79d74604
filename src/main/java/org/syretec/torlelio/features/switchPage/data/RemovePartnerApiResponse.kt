/*
 * Holds the partner-removal reply, whose only field is a nullable status.
 */
package org.syretec.torlelio.features.switchPage.data

import androidx.annotation.Keep

@Keep
data class RemovePartnerApiResponse(
    val status: String?
)
