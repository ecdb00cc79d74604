/*
 * Pairs a nullable response string with nullable streak payload data.
 */
package org.syretec.torlelio.features.streakInfo.goalSetting.data

import androidx.annotation.Keep

@Keep
data class GetStreakResponse(
    val response: String?,
    val data:GetStreakResponseData?,
)
