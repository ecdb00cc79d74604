/*
 * Holds a uid, empty by default, and an optional day count.
 */
package org.syretec.torlelio.features.streakInfo.setGoalPage.data

import androidx.annotation.Keep

@Keep
data class SetUserGoalListData(
    val uid: String = "",
    val day: Int? = null
)
