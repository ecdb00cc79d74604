// Stand-in for io.karn:notify (its payload classes), which no registry here serves (see README, stubs/).
package io.karn.notify.entities

import android.app.PendingIntent
import android.graphics.Bitmap
import io.karn.notify.Notify

/** The parts of a notification that the DSL blocks fill in. */
sealed class Payload {

    /** Behaviour: what a tap does, grouping, whether it stays. */
    data class Meta(
        var clickIntent: PendingIntent? = null,
        var clearIntent: PendingIntent? = null,
        var cancelOnClick: Boolean = true,
        var category: String? = null,
        var group: String? = null,
        var sticky: Boolean = false,
    ) : Payload()

    /** The channel the notification is posted to; [channelKey] is set by `alerting(key)`. */
    data class Alerts(
        var channelKey: String = Notify.CHANNEL_DEFAULT_KEY,
        var channelName: String = Notify.CHANNEL_DEFAULT_NAME,
        var channelDescription: String = Notify.CHANNEL_DEFAULT_DESCRIPTION,
        var channelImportance: Int = Notify.IMPORTANCE_NORMAL,
        var lightColor: Int = Notify.NO_LIGHTS,
    ) : Payload()

    /** Small icon, accent colour and the timestamp of the header row; icon 0 uses the app icon. */
    data class Header(
        var icon: Int = 0,
        var color: Int? = null,
        var headerText: CharSequence? = null,
        var showTimestamp: Boolean = true,
    ) : Payload()

    sealed class Content : Payload() {
        /** Title and text, expanded to [expandedText] (or the text) followed by [bigText]. */
        data class BigText(
            var title: CharSequence? = null,
            var text: CharSequence? = null,
            var largeIcon: Bitmap? = null,
            var expandedText: CharSequence? = null,
            var bigText: CharSequence? = null,
        ) : Content()
    }

    /**
     * Notifications with the same [key] are grouped; once more than one is showing, a summary
     * lists their [summaryContent] with [summaryTitle] and [summaryDescription] of the count.
     */
    data class Stackable(
        var key: String? = null,
        var clickIntent: PendingIntent? = null,
        var summaryContent: String? = null,
        var summaryTitle: ((count: Int) -> String)? = null,
        var summaryDescription: ((count: Int) -> String)? = null,
    ) : Payload()
}
