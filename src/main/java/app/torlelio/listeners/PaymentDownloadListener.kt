/*
 * Forwards WebView download requests from PaymentWebViewActivity as a DOWNLOADED_START event
 * broadcast. The event is tagged with the activity's activityId and carries the download details
 * as extras; no download is started here.
 */
package app.torlelio.listeners

import android.webkit.DownloadListener
import org.syretec.torlelio.activities.PaymentWebViewActivity

class PaymentDownloadListener(private val hostActivity: PaymentWebViewActivity) :
    DownloadListener {
    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimeType: String?,
        contentLength: Long
    ) {
        // Each WebView argument is copied into an extra under a fixed key, and null strings are
        // put as null.
        val activityId = hostActivity.activityId
        PaymentWebViewActivity.WebEvents.sendBroadcastEvent(
            hostActivity,
            PaymentWebViewActivity.WebEvents.buildEventIntent(
                activityId, PaymentWebViewActivity.WebEvents.WebEventType.DOWNLOADED_START
            )
                .putExtra(
                "EXTRA_URL", url
            )
                .putExtra(
                "EXTRA_USER_AGENT", userAgent
            )
                .putExtra("EXTRA_CONTENT_DISPOSITION", contentDisposition)
                .putExtra("EXTRA_MIME_TYPE", mimeType)
                .putExtra("EXTRA_CONTENT_LENGTH", contentLength)
        )
    }
}
