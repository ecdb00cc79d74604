/*
 * Collects a user's switch status, existence flag, token, last login time and email; only
 * switchStatus has no default, so callers must pass it, even if null.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class IosUserData(
    val switchStatus: IosSwitchStatusObj?,
    val userExistStatus: String? = "",
    val userIphoneToken: String? = "",
    val userLastLoginTime: Long? = 0,
    val userLoginEmail: String? = "",
)
