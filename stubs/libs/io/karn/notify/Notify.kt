// Stand-in for io.karn:notify (Notify, a notification builder DSL), which no registry here serves (see README, stubs/).
package io.karn.notify

import android.content.Context
import androidx.core.app.NotificationCompat

/** Entry point of the DSL: `Notify.with(context).asBigText { ... }.show(id)`. */
class Notify private constructor() {

    companion object {
        /** Priority-style importance values; mapped to channel importance on Android 8 and later. */
        const val IMPORTANCE_MIN = NotificationCompat.PRIORITY_MIN
        const val IMPORTANCE_LOW = NotificationCompat.PRIORITY_LOW
        const val IMPORTANCE_NORMAL = NotificationCompat.PRIORITY_DEFAULT
        const val IMPORTANCE_HIGH = NotificationCompat.PRIORITY_HIGH
        const val IMPORTANCE_MAX = NotificationCompat.PRIORITY_MAX

        const val CHANNEL_DEFAULT_KEY = "application_notification"
        const val CHANNEL_DEFAULT_NAME = "Application notifications."
        const val CHANNEL_DEFAULT_DESCRIPTION = "General application notifications."

        /** No light colour set on the channel. */
        const val NO_LIGHTS = 0

        /** Starts a notification for [context]. */
        @JvmStatic
        fun with(context: Context): NotifyCreator = NotifyCreator(context.applicationContext ?: context)
    }
}
