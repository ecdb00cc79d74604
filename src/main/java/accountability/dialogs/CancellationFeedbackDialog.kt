/*
 * Non-cancelable dialog that asks why a subscription was cancelled, with reasonType choosing
 * between a radio-option layout and a free-text or numeric input. The submit button is wired to
 * ItemClickListener. recordCancelReason turns a numbered option into a fixed reason string, stores
 * it as a user property in two analytics clients and closes the dialog.
 */
package accountability.dialogs

import app.analytics.AnalyticsLogger
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.View
import app.ui.binding.FormRadioBinding
import com.clevertap.android.sdk.CleverTapAPI
import listeners.ItemClickListener
import logging.AppLogger
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication
import analytics.AnalyticsClient
import analytics.EventProperties

class CancellationFeedbackDialog(val contextObj: Context, val reasonType: Int) : Dialog(contextObj, R.style.DialogTheme) {

    lateinit var binding: FormRadioBinding

    /**
     * Numbers 1 to 4 map to fixed English strings; any other number records nothing, but the
     * dialog is dismissed in every case.
     */
    fun recordCancelReason(reason: Int) {
        val reasonString = when (reason) {
            1 -> "It blocks pages without adult content"
            2 -> "Sometimes doesn't block adult content"
            3 -> "It can be easily bypassed"
            4 -> "It can be easily uninstalled"
            else -> null
        }

        if (reasonString != null) {
            recordReason(reasonString)
        }
        dismiss()
    }

    private fun recordReason(reason: String) {
        val eventProperties = EventProperties()
        // The escaped dollar sign yields the literal operation name "$set", which is applied to
        // the userSubscriptionCancelReason property.
        eventProperties.addOperation(reason, "\$set", "userSubscriptionCancelReason")
        AnalyticsClient.getInstance().identify(eventProperties)

        // CleverTap may return no default instance, in which case only the first client receives
        // the reason.
        val cleverTap = CleverTapAPI.getDefaultInstance(BlockerApplication.getAppContext())
        if (cleverTap != null) {
            val userProperties = mapOf(Pair("userSubscriptionCancelReason", reason))
            cleverTap.pushProfile(userProperties)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FormRadioBinding.inflate(layoutInflater).also { setContentView(it.root) }
        setCancelable(false)
        AnalyticsLogger.logEvent("PurchasePremium", AnalyticsLogger.buildOpenParams("CancellationFeedbackDialog"))

        val resources = contextObj.resources
        // Type 1 shows the radio options; types 2 to 4 show the text field, with type 3 accepting
        // numbers only; any other value keeps the layout as inflated.
        when (reasonType) {
            1 -> {
                binding.inputLayout.visibility = View.GONE
                binding.optionGroup.visibility = View.VISIBLE
                binding.helperText?.text = resources.getText(R.string.feedback_failed_salacious)
            }
            2 -> {
                binding.inputLayout.visibility = View.VISIBLE
                binding.optionGroup.visibility = View.GONE
                binding.inputLayout?.editText?.inputType = InputType.TYPE_CLASS_TEXT
                binding.helperText?.text = resources.getText(R.string.feedback_failed_social)
            }
            3 -> {
                binding.inputLayout.visibility = View.VISIBLE
                binding.optionGroup.visibility = View.GONE
                binding.helperText.text = resources.getText(R.string.feedback_failed_delete)
                binding.inputLayout?.editText?.inputType = InputType.TYPE_CLASS_NUMBER
            }
            4 -> {
                binding.inputLayout.visibility = View.VISIBLE
                binding.optionGroup.visibility = View.GONE
                binding.inputLayout?.editText?.inputType = InputType.TYPE_CLASS_TEXT
                binding.helperText?.text = resources.getText(R.string.feedback_failed_app)
            }
        }

        val submitListener = ItemClickListener(this, 1)
        binding.submitButton.setOnClickListener(submitListener)
        // The chosen reasonType is written to the app log each time the dialog is created.
        AppLogger.log("feedback ==> $reasonType")
    }
}
