/*
 * Handles the server reply after a chat username is submitted from EnterChatUsernameDialog. It
 * first turns the form back on and logs the reply, then takes one of three paths. The exact text
 * "username already exist" shows an already-exists error on the input. Any other non-null reply
 * counts as success: a toast is shown, a submit click is logged, the username is saved in
 * TorleLioAppSharePref and the dialog closes. A null reply shows a generic error.
 */
package accountability.dialogs

import android.view.View
import app.analytics.AnalyticsLogger
import app.blocker.prompts.CommonUtils
import app.toast.makeToastFromRes
import app.ui.StringUtils
import appcontext.AppContextProvider
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import logging.AppLogger

public class UsernameSubmitHandler(
    val dialog: EnterChatUsernameDialog,
    val username: String
) : Function1<String?, Unit> {

    override fun invoke(response: String?) {
        // This runs before any branch, so the form is usable again whether or not the submit
        // worked.
        CommonUtils.setChildrenEnabled(dialog.binding.container, true)

        AppLogger.log(StringUtils.concat("callSetUserNameOfUid==>>", response))

        if (response != null) {
            // This is an exact, case-sensitive match, and every other non-null text takes the
            // success path.
            if (response.equals("username already exist")) {
                dialog.binding.progressBar.visibility = View.GONE
                dialog.binding.button.visibility = View.VISIBLE
                dialog.binding.inputLayout.isErrorEnabled = true

                dialog.binding.inputLayout.error = BlockerApplication
                    .getAppContext()
                    .getString(R.string.alreday_exist)
            } else {
                makeToastFromRes(
                    R.string.chat_username_set_success,
                    AppContextProvider.provide(),
                    0
                ).show()

                AnalyticsLogger.logEvent(
                    "Communication",
                    AnalyticsLogger.buildClickParams(
                        "EnterChatUserNameDialog",
                        "submit_button"
                    )
                )

                // Saves the username this handler was built with, not the reply text.
                TorleLioAppSharePref.CHAT_USERNAME = username
                dialog.dismiss()
            }
        } else {
            // On a null reply the form is restored the same way as in the duplicate case, but with
            // the generic error message.
            dialog.binding.progressBar.visibility = View.GONE
            dialog.binding.button.visibility = View.VISIBLE
            dialog.binding.inputLayout.isErrorEnabled = true

            dialog.binding.inputLayout.error = BlockerApplication
                .getAppContext()
                .getString(R.string.error_occurred)
        }
    }
}
