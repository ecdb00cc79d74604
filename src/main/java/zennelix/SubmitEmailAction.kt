/*
 * Drives the email submit button through three stages held in two flags. While editing is true, a
 * click only clears it. While submitted is false, a click checks the first email and sets
 * submitted only if it is valid. Once submitted, a click normalizes both fields and picks the
 * first error among an invalid address, a mismatch, or a match with the current user's own email.
 * It then either dispatches that error to the view model, or clears the error state and starts the
 * partner check on an IO coroutine. Each path logs one analytics click.
 */
package zennelix

import androidx.compose.ui.text.input.TextFieldValue as N_2
import androidx.compose.runtime.MutableState as j0_2
import app.addbuddy.email.ClearEmailStateLambda
import app.addbuddy.email.SetEmailStateLambda
import app.addbuddy.email.VerifyEmailCodeAction
import android.widget.Toast
import app.analytics.AnalyticsLogger
import app.blocker.prompts.CommonUtils
import appcontext.AppContextProvider
import app.toast.makeToast
import belderel.CheckAccountabilityPartnerRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.features.switchPage.addBuddyByEmail.ZenneLixPageViewModel

class SubmitEmailAction(
    val editing: j0_2<Boolean>,
    val submitted: j0_2<Boolean>,
    val email: j0_2<N_2>,
    val viewModel: ZenneLixPageViewModel,
    val reEmail: j0_2<N_2>
) : Function0<Unit> {
    override operator fun invoke() {
        if (editing.value) {
            editing.value = false
            AnalyticsLogger.logPageClick("SwitchPage", "SwitchPageFragment", "have_buddy_in_mind_continue")
            return
        }
        if (!submitted.value) {
            val v = email.value.text
            // An invalid address only shows a toast and submitted stays false, so the next click
            // checks it again.
            if (!CommonUtils.isValidEmail(v))
                makeToast(AppContextProvider.getContext(), BlockerApplication.instance.getString(R.string.enter_valid_email), Toast.LENGTH_SHORT).show()
            else
                submitted.value = true
            AnalyticsLogger.logPageClick("SwitchPage", "SwitchPageFragment", "have_buddy_in_mind_next")
            return
        }
        val emailText = email.value
        val reEmailText = reEmail.value
        val emailString = CommonUtils.normalizeEmail(emailText.text)
        val reEmailString = CommonUtils.normalizeEmail(reEmailText.text)
        // Order matters: an invalid email hides any mismatch, and the empty string stands for no
        // error.
        val errorMsg = when {
            !CommonUtils.isValidEmail(emailString) -> BlockerApplication.instance.getString(R.string.enter_valid_email)
            emailString != reEmailString -> BlockerApplication.instance.getString(R.string.emails_do_not_match)
            emailString == CommonUtils.getCurrentUser()?.email -> BlockerApplication.instance.getString(R.string.already_partner_msg)
            else -> ""
        }
        if (errorMsg.isNotEmpty()) {
            viewModel.dispatch(SetEmailStateLambda(errorMsg))
        } else {
            // runCatching swallows any exception from clearing, so the partner check still starts.
            runCatching { viewModel.dispatch(ClearEmailStateLambda) }
            val email = emailString
            val successCallback = VerifyEmailCodeAction(email, viewModel)
            val apiCalls = viewModel.torleLioApiCalls
            // Runs the partner check in the background scope
            GlobalScope.launch(Dispatchers.IO) {
                CheckAccountabilityPartnerRequest(apiCalls, emailString, successCallback).invoke()
            }
        }
        AnalyticsLogger.logPageClick("SwitchPage", "SwitchPageFragment", "have_buddy_in_mind_submit")
    }
}
