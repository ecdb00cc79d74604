/*
 * Turns the drawable resource id stored under NOTIFICATION_ICON into a Bitmap; an absent or
 * non-Int value becomes -1 and yields null, as does a null drawable.
 */
package app.download.notify

import android.graphics.Bitmap
import androidx.work.Data
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

internal class NotificationIconLoader(
    private val inputData: Data,
    private val mapper: NotificationModelMapper
) {
    fun getNotificationIcon(): Bitmap? {
        val iconId = inputData.keyValueMap["NOTIFICATION_ICON"] as? Int ?: -1
        return if (iconId != -1) {
            (ContextCompat.getDrawable(mapper.drawableProvider.context, iconId))?.let { it.toBitmap() }
        } else null
    }
}
