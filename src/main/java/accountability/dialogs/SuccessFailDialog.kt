/*
 * Shows an HTML-formatted message under a Lottie animation chosen by the success flag, in a
 * full-width, non-cancelable window. The dismiss button is its only wired way out, and
 * DismissClickListener2 reads onDismiss from this dialog before closing it.
 */
package accountability.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.AnalyticsLogger
import com.airbnb.lottie.LottieAnimationView
import org.syretec.torlelio.R
import androidx.core.text.HtmlCompat

class SuccessFailDialog(context: Context, val mMessage: String, val success: Boolean, val onDismiss: (() -> Unit)?) : Dialog(context) {

    /**
     * These stay null until onCreate looks them up after setContentView; the !! uses throw if the
     * layout lacks buttonDismiss or animationView.
     */
    var messageView: TextView? = null
    var dismissButton: Button? = null
    var animationView: LottieAnimationView? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.window!!.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        this.window!!.setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        setCancelable(false)

        setContentView(R.layout.success_fail_sample_copy)
        AnalyticsLogger.logEvent("Other", AnalyticsLogger.buildOpenParams("SuccessFailDialog"))

        messageView = findViewById(R.id.textMessage)
        dismissButton = findViewById(R.id.buttonDismiss)
        animationView = findViewById(R.id.animationView)
        dismissButton!!.setOnClickListener(DismissClickListener2(this))

        // The animation file is named by string: success.json for true and fail.json for false.
        if (success) {
            animationView!!.setAnimation("success.json")

        } else {
            animationView!!.setAnimation("fail.json")

        }
        // mMessage is shown as HTML.
        messageView?.text = HtmlCompat.fromHtml(mMessage, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
}
