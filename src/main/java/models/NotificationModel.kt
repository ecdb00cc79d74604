package models

import android.graphics.Bitmap

/**
 * One download and its notification, filled from the worker's input data by
 * MapDataToModelCoroutine: the file to fetch and save, the channel, the notification id and texts,
 * the small icon ([iconRes], -1 when none was given) and an optional large icon.
 */
class NotificationModel {
    var filePath: String = ""
    var fileName: String = ""
    var channelId: String = ""
    var channelName: String = ""
    var notificationId: Int = 0
    var title: String = ""
    var text: String = ""
    var iconRes: Int = -1
    var largeIcon: Bitmap? = null
}
