/*
 * Pairs a user's uid with a nullable list of `PelmeRaInfo` streak entries to update.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep
import org.syretec.torlelio.database.pelmeRaInfo.PelmeRaInfo

@Keep
data class SetUpdateStreakDataOfUserParam(
    val uid: String,
    val streakData: List<PelmeRaInfo>?
)
