package org.syretec.torlelio.model

import androidx.annotation.Keep

/**
 * Carries four optional strings, each defaulting to null, so callers can set any subset by name.
 */
@Keep
data class GetEmailAndNotificationContentParams(

    val contentType: String? = null,

    val language: String? = null,

    val userType: String? = null,

    val upgradePlan: String? = null
)
