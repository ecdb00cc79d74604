/*
 * Holds the parameters for a daily report request, and every field defaults to an empty string.
 * When `uid` is omitted, it takes the current user's uid at construction time, or an empty string
 * if there is no user.
 */
package org.syretec.torlelio.model

import app.blocker.prompts.CommonUtils
import androidx.annotation.Keep

@Keep
data class DailyReportsParam (
    val uid: String = CommonUtils.getCurrentUser()?.uid ?: "",
    val name: String = "",
    val deviceType: String = "",
    val appName: String = "",
    val endDate: String = ""
)
