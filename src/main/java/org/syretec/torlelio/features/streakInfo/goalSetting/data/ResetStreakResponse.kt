/*
 * Wraps a status, an optional ResetStreakData payload and a message.
 */
package org.syretec.torlelio.features.streakInfo.goalSetting.data

import androidx.annotation.Keep

@Keep
data class ResetStreakResponse(val status: String?, val data: ResetStreakData?, val message: String?)
