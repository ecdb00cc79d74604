/*
 * When the dialog is shown, sets the text color of its positive button to white, resolving the
 * color through the application context.
 */
package app.blocker.prompts

import org.syretec.torlelio.R

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat as ColorCompat
import appcontext.AppContextProvider

class PositiveButtonColorListener(private val dialog: AlertDialog) :
    DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface) {

        // getButton returns null before the dialog is shown or when there is no positive button;
        // requireNotNull then throws.
        requireNotNull(dialog.getButton(AlertDialog.BUTTON_POSITIVE)) { "The dialog has no positive button or has not been shown yet." }
            .setTextColor(ColorCompat.getColor(
            AppContextProvider.getAppContext(), R.color.white))
        }
}
