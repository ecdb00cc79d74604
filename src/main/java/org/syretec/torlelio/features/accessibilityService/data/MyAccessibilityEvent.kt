package org.syretec.torlelio.features.accessibilityService.data

import android.view.accessibility.AccessibilityEvent
import androidx.annotation.Keep

/**
 * A copy of the fields the blocker reads from an AccessibilityEvent. The system recycles its
 * events once onAccessibilityEvent returns, so the checks, which may suspend, work on this copy.
 */
@Keep
data class MyAccessibilityEvent(
    var eventType: Int = 0,
    var packageName: String = "",
    var className: String = "",
    var text: String = "",
    var contentDescription: String = "",
    var eventTime: Long = 0L
) {
    companion object {
        /**
         * The event's text list is joined with spaces; a missing package, class or description
         * becomes an empty string.
         */
        fun from(event: AccessibilityEvent): MyAccessibilityEvent {
            return MyAccessibilityEvent(
                eventType = event.eventType,
                packageName = event.packageName?.toString() ?: "",
                className = event.className?.toString() ?: "",
                text = event.text?.filterNotNull()?.joinToString(" ") ?: "",
                contentDescription = event.contentDescription?.toString() ?: "",
                eventTime = event.eventTime
            )
        }
    }
}
