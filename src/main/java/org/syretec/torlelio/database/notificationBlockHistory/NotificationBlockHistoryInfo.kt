/*
 * Parcelable per-package record holding a last-notification timestamp, a block count and a blocked
 * flag.
 */
package org.syretec.torlelio.database.notificationBlockHistory

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor.
 */
@Parcelize
@Keep
data class NotificationBlockHistoryInfo(
    var appPackageName: String = "",

    var appLastNotificationReceiveTimeStamp: Long = 0L,

    var appNotificationBlockCount: Int = 0,

    var isAppNotificationBlock: Boolean = false,

) : Parcelable
