package org.syretec.torlelio.model

import androidx.annotation.Keep

/**
 * One streak reward step: the days needed and its title.
 */
@Keep
data class StreakRewardItemModel(
    val days: Int = 0,
    val title: String? = null
)
