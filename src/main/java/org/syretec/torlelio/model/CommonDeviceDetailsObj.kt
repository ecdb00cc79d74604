/*
 * Holds nullable per-device counts, custom messages, a redirect URL, a flag and article read
 * counts as one immutable value.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class CommonDeviceDetailsObj(
        val blockCount: Int?,
        val blockSettingCount: Int?,
        val bwRedirectUrl: String?,
        val bwCustomMessage: String?,
        val vpnNotificationCustomMessage: String?,
        val needEmergencePUoff: Boolean?,
        val articleReadCount: ArticleReadCountObj?
)
