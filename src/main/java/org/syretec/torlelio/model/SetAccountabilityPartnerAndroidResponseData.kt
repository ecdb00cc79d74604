/*
 * Holds the nullable verification code and friend email from that response's data.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class SetAccountabilityPartnerAndroidResponseData(
    val verificationCode: String?,
    val friendEmail: String?
)
