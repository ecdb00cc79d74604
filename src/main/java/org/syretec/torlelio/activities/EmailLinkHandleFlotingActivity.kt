package org.syretec.torlelio.activities

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.analytics.AnalyticsLogger
import app.subscription.SubscriptionManager
import app.torlelio.listeners.EmailLinkProgressHandler
import app.ui.binding.FrameHolderBinding

/**
 * Opened by an e-mail or web link to the app: shows a progress indicator while the account's
 * subscription is refreshed, then EmailLinkProgressHandler decides where the link leads.
 */
class EmailLinkHandleFlotingActivity : AppCompatActivity() {
    lateinit var binding: FrameHolderBinding

    /** The action of the intent that opened this screen. */
    val action: String? get() = intent.action

    /** The link that opened this screen. */
    val data: Uri? get() = intent.data

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FrameHolderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A touch outside the floating window does not dismiss it.
        setFinishOnTouchOutside(false)
        AnalyticsLogger.logEvent("AppSetup", AnalyticsLogger.buildOpenParams("EmailLinkHandleFlotingActivity"))
        val progressHandler = EmailLinkProgressHandler(this)
        // The check may report from a background thread; the handler works on the views.
        SubscriptionManager().checkPremiumStatus { progress -> runOnUiThread { progressHandler(progress) } }
    }
}
