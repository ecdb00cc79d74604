package app.download.notify

import android.graphics.Bitmap
import androidx.work.Data
import compat.ColorCompat
import graphics.DrawableConverter

internal class NotificationIconLoader(
    private val inputData: Data,
    private val mapper: NotificationModelMapper
) {
    fun getNotificationIcon(): Bitmap? {
        // A missing or non-Int value becomes -1, which skips the lookup and returns null.
        val iconId = inputData.a.get("NOTIFICATION_ICON") as? Int ?: -1
        return if (iconId != -1) {
            (ColorCompat.getDrawable(mapper.drawableProvider.context, iconId))?.let { DrawableConverter.toBitmap(it) }
        } else null
    }
}
