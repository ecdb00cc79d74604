/*
 * Emails a six-digit reset code when the user has forgotten their pattern. onCreate inflates the
 * form, wires both buttons and calls sendResetCode straight away. sendResetCode builds the code
 * with SecureRandom, stores it in generatedCode and sends it through CallAccessibilityEmail,
 * launched on the main dispatcher. The result callback ends the loading state and then shows
 * either an alert naming the user's registered email or a failure toast. setProgressVisible
 * switches between the loading view and the form, so it needs the binding that onCreate assigns.
 */
package accountability.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import java.security.SecureRandom
import java.util.Random
import belderel.TorleLioApiCalls
import belderel.CallAccessibilityEmail
import app.accessibility.flow.BlockerScreenType
import app.analytics.AnalyticsLogger
import app.blocker.prompts.CommonUtils
import app.blocker.prompts.DismissDialogClickListener as DismissCallback2
import app.blocker.prompts.PositiveButtonColorListener as PositiveButtonTintAltListener
import app.torlelio.listeners.DialogClickListener
import app.torlelio.listeners.ForgotPatternClickListener
import app.toast.makeToastFromRes
import app.ui.binding.ButtonFormBaseBinding
import dialogstyle.DialogStyler
import logging.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.syretec.torlelio.R

public class ForgotPatternDialog(val contextObj: Context) : Dialog(contextObj) {

    /**
     * Holds the code most recently sent; it is empty until sendResetCode runs and is replaced on
     * each call.
     */
    var generatedCode: String = ""


    lateinit var binding: ButtonFormBaseBinding

    fun sendResetCode() {
        setProgressVisible(View.VISIBLE)

        // SecureRandom draws the digits, so the code can't be worked out from earlier outputs the
        // way a seeded Random's could.
        val random: Random = SecureRandom()
        val codeDigits = CharArray(6)

        // Each of the six slots gets one digit from 0 to 9, drawn evenly, so leading zeros are
        // kept, as in "041937".
        for (i in 0 until 6) {
            codeDigits[i] = "0123456789".get(random.nextInt(10))
        }

        var codeString = ""
        for (digit in codeDigits) {
            codeString += digit
        }
        generatedCode = codeString

        val apiCalls = TorleLioApiCalls()
        val type = BlockerScreenType.FORGOT_PATTERN.value
        val code = generatedCode

        // On success the alert appears only if there is a current user with a non-null email;
        // otherwise the progress bar hides and nothing else is shown.
        val onResult: (Boolean) -> Unit = { sent ->
            if (sent) {
                setProgressVisible(View.GONE)
                val user = CommonUtils.getCurrentUser()
                if (user != null) {
                    val email = user.email
                    if (email != null) {
                        val builder = AlertDialog.Builder(contextObj)
                        DialogStyler.setTitle(builder, R.string.request_sent)
                        val text = contextObj.resources.getText(R.string.check_registered_email)
                        // The user's email is added after a space to the end of the localized
                        // check-email text.
                        DialogStyler.setMessage(builder, text.toString() + " " + email)
                        builder.setPositiveButton(android.R.string.ok, DismissCallback2())
                        val alertDialog = builder.create()
                        alertDialog.setOnShowListener(PositiveButtonTintAltListener(alertDialog))
                        alertDialog.show()
                    }
                }
            } else {
                // On failure, any exception thrown while hiding the progress or showing the toast
                // is logged instead of propagating.
                try {
                    setProgressVisible(View.GONE)
                    makeToastFromRes(R.string.something_went_wrong, contextObj, 0).show()
                } catch (exception: Exception) {
                    AppLogger.logError(exception)
                }
            }
        }

        // The send starts on Dispatchers.Main in GlobalScope, so it is tied to no lifecycle and
        // keeps running even if the dialog is dismissed.
        GlobalScope.launch(Dispatchers.Main) {
            CallAccessibilityEmail(
                false,
                apiCalls,
                type,
                code,
                onResult
            ).invoke()
        }
    }

    /**
     * visibleType is compared with 0, which is View.VISIBLE. VISIBLE shows the progress bar, hides
     * layout2 and disables layout1's children; any other value, such as View.GONE, reverses all
     * three.
     */
    fun setProgressVisible(visibleType: Int) {
        // The !! checks throw if these views are missing from the layout, and the catch logs that
        // instead of crashing.
        try {
            if (visibleType == 0) {
                val progressBar = this.binding.progressBar
                progressBar!!.visibility = View.VISIBLE

                val layout2 = this.binding.layout2
                layout2!!.visibility = View.GONE
                CommonUtils.setChildrenEnabled(this.binding.layout1, false)
            } else {
                val progressBar = this.binding.progressBar
                progressBar!!.visibility = View.GONE

                val layout2 = this.binding.layout2
                layout2!!.visibility = View.VISIBLE
                CommonUtils.setChildrenEnabled(this.binding.layout1, true)
            }
        } catch (exception: Exception) {
            AppLogger.logError(exception)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.getWindow()?.requestFeature(1)

        val layoutInflater = getLayoutInflater()

        val binding = ButtonFormBaseBinding.inflate(layoutInflater)
        this.binding = binding

        this.setContentView(binding.root)
        this.getWindow()?.setLayout(-1, -2)

        AnalyticsLogger.logEvent(
            "SwitchPage",
            AnalyticsLogger.buildOpenParams("ForgotPatternDialog")
        )

        // Both buttons are nullable in this binding, so a layout without them just skips the
        // wiring.
        binding.secondButton?.setOnClickListener(DialogClickListener(this, 1))
        binding.firstButton?.setOnClickListener(ForgotPatternClickListener(this, 1))

        // The code is sent as soon as the dialog is created, not on a button press, and this call
        // depends on binding already being set above.
        sendResetCode()
    }
}
