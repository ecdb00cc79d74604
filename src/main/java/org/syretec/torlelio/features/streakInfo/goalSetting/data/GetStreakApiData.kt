/*
 * Wraps a single nullable uid for requesting streak data.
 */
package org.syretec.torlelio.features.streakInfo.goalSetting.data

import androidx.annotation.Keep

@Keep
data class GetStreakApiData(
    val uid: String?
)
