/*
 * Carries the fields for setting an accountability partner; `platform` defaults to "android"
 * unless the caller passes another value.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class SetAccountabilityPartnerAndroidParam(
    val userId: String?,
    val uid: String?,
    val userEmail: String?,
    val friendEmail: String?,
    val fcmToken: String?,
    val premiumStatus: String?,
    val platform: String = "android"
)
