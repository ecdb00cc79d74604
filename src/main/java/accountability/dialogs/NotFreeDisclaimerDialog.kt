/*
 * Shows a premium-feature disclaimer. On creation it sets the layout, logs an open event, and
 * fills the title and message from string resources. It then wires the OK button to
 * PurchaseDialogClickListener with this dialog and code 1.
 */
package accountability.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.analytics.AnalyticsLogger
import app.torlelio.listeners.PurchaseDialogClickListener
import org.syretec.torlelio.R

class NotFreeDisclaimerDialog(private val context: Context) : Dialog(context) {
    private var titleView: TextView? = null
    private var messageView: TextView? = null
    private var okButton: Button? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans the full width and
        // takes only the height its content needs.
        window?.setLayout(-1, -2)
        setContentView(R.layout.non_free_disclaimer_dialog)
        AnalyticsLogger.logEvent("PurchasePremium", AnalyticsLogger.buildOpenParams("NotFreeDisclaimerDialog"))
        okButton = findViewById(R.id.okButton)
        titleView = findViewById(R.id.titleView)
        messageView = findViewById(R.id.messageView)
        titleView?.setText(context.getString(R.string.base_premium_feature_text))
        messageView?.setText(context.getString(R.string.premium_feature_text))
        okButton?.setOnClickListener(PurchaseDialogClickListener(this, 1))
    }
}
