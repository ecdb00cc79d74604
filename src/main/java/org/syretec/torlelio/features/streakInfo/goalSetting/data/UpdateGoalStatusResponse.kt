/*
 * Carries a single nullable status string that defaults to null.
 */
package org.syretec.torlelio.features.streakInfo.goalSetting.data

import androidx.annotation.Keep

@Keep
data class UpdateGoalStatusResponse(val status: String? = null)
