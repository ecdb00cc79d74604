/*
 * Request parameters for daily reports: uid defaults to the current user's uid, or empty without
 * one.
 */
package org.syretec.torlelio.features.displayEvviRo.data

import androidx.annotation.Keep
import app.blocker.prompts.CommonUtils

@Keep
data class DailyReportsParam(
    val uid: String = CommonUtils.getCurrentUser()?.uid ?: "",
    val name: String = "",
    val deviceType: String = ""
)
