/*
 * Describes one user goal; every field defaults to null, so callers may omit any.
 */
package org.syretec.torlelio.features.streakInfo.goalSetting.data

import androidx.annotation.Keep

@Keep
data class GetUserGoalListData(
    val _id:String?=null,
    val goalDays:Int?=null,
    val startTime:Long?=null,
    val endTime:Long?=null,
    val goalStatus:String?=null,
    val completed_days:Int?=null
)
