/*
 * When the dialog closes, dispatches SetDialogVisibleState to the fragment's view model, with true
 * unless the stored ACCOUNTABILITY_PARTNER_USE_APP_TYPE equals 1.
 */
package app.features.signin

import android.content.DialogInterface
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import signInSignUp.SetDialogVisibleState

class PartnerDialogDismissListener(
    val fragment: SignInSignUpGlobalFragment2
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialogInterface: DialogInterface?) {
        fragment.viewModel.dispatch(
            SetDialogVisibleState(
                TorleLioAppSharePref.ACCOUNTABILITY_PARTNER_USE_APP_TYPE != 1
            )
        )
    }
}
