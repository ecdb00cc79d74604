/*
 * When the dialog is shown, fetches its positive button and passes it to
 * DialogButtonStyle.getButtonLabel along with R.color.white. The returned object's text color is
 * then set to white, with the color resolved through the application context from
 * AppContextProvider.
 */
package app.blocker.prompts

import org.syretec.torlelio.R

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.blocker.prompts.DialogButtonStyle as ApiService
import androidx.core.content.ContextCompat as ColorCompat
import appcontext.AppContextProvider

class NegativeButtonColorListener(private val dialog: AlertDialog) :
    DialogInterface.OnShowListener {
    /**
     * Runs as a show listener because getButton returns null before the dialog is shown. A missing
     * button or a null result throws IllegalArgumentException.
     */
    override fun onShow(dialogInterface: DialogInterface) {
        val positiveButton = requireNotNull(dialog.getButton(AlertDialog.BUTTON_POSITIVE)) { "The dialog has no positive button or has not been shown yet." }
        requireNotNull(ApiService.getButtonLabel(resId = R.color.white, context = positiveButton, dialog = dialog, buttonType = AlertDialog.BUTTON_NEGATIVE)) { "The dialog has no negative button or has not been shown yet." }
            .setTextColor(ColorCompat.getColor(
                AppContextProvider.getAppContext(), R.color.white))
    }
}
