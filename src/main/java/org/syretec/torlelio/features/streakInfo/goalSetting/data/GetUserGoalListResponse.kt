/*
 * Wraps a nullable list of GetUserGoalListData entries with a running streak and a status, all
 * defaulting to null.
 */
package org.syretec.torlelio.features.streakInfo.goalSetting.data

import androidx.annotation.Keep

@Keep
data class GetUserGoalListResponse(
    val runningStreak:Int? = null,
    val data:List<GetUserGoalListData>? = null,
    val status:String? = null
)
