package text.foundation

import accountability.dialogs.ErrorMessageHandler
import accountability.dialogs.ForgotPinDialog
import app.auth2.PasswordResetListener
import app.blocker.prompts.CommonUtils

/**
 * Callback handed to CommonUtils.checkEmailLimit by the forgot-PIN dialog. When the e-mail limit
 * allows it, a reset e-mail for the PIN (the account password) goes to the address typed into the
 * dialog; the outcome comes back to the dialog through ErrorMessageHandler. [kind] is the request
 * kind the dialog passes (1, the PIN reset).
 */
internal class ForgotPinRequestTask(
    private val dialog: ForgotPinDialog,
    private val kind: Int
) : (Boolean) -> Unit {

    override fun invoke(allowed: Boolean) {
        // Over the limit checkEmailLimit has already told the user, so nothing is sent.
        if (!allowed) return
        val email = dialog.binding.inputLayout?.editText?.text?.toString() ?: return
        // Page 0 shows the spinner until ErrorMessageHandler closes the dialog or restores the form.
        dialog.showPage(0)
        CommonUtils.getFirebaseAuth()
            .sendPasswordResetEmail(CommonUtils.normalizeEmail(email))
            .addOnCompleteListener(PasswordResetListener(ErrorMessageHandler(dialog)))
    }
}
