/*
 * On dialog dismissal, pushes a dialog-visibility flag into the fragment's view model.
 */
package app.obderen

import android.content.DialogInterface
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import signInSignUp.SetDialogVisibleState

class AccountabilityDismissListener(
    val fragment: OnBoardingFragment
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        val signInViewModel = fragment.viewModel
        // Only the value 1 yields false; any other value, including 0, sets the visible flag to
        // true.
        val isVisible = if (TorleLioAppSharePref.ACCOUNTABILITY_PARTNER_USE_APP_TYPE == 1) false else true
        signInViewModel.dispatch(SetDialogVisibleState(isVisible))
    }
}
