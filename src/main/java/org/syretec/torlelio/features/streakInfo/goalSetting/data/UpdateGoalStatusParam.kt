/*
 * Holds uid, goalId and goalStatus, each nullable and defaulting to null.
 */
package org.syretec.torlelio.features.streakInfo.goalSetting.data

import androidx.annotation.Keep

@Keep
data class UpdateGoalStatusParam(
    val uid: String? = null,
    val goalId: String? = null,
    val goalStatus: String? = null
)
