/*
 * Pairs a uid with a type for a streak reset; both are nullable and must be passed explicitly.
 */
package org.syretec.torlelio.features.streakInfo.goalSetting.data

import androidx.annotation.Keep

@Keep
data class ResetStreakApiData(
    val uid:String?,
    val type:String?
)
