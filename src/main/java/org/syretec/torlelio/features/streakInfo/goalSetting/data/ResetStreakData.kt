/*
 * Plain holder for one streak reset record, all fields nullable.
 */
package org.syretec.torlelio.features.streakInfo.goalSetting.data

import androidx.annotation.Keep

@Keep
data class ResetStreakData(
    val _id: String?,
    val uid: String?,
    val startTime: String?,
    val status: String?
)
