/*
 * Relabels an AlertDialog's positive and negative buttons each time the dialog is shown, using the
 * forgot_pin and cancel_caps string resources. It must be registered as the dialog's show
 * listener, because AlertDialog.getButton returns null until the dialog is shown. Each button is
 * passed to DialogButtonStyle.getButtonLabel with R.color.white, and the non-null result receives
 * the text.
 */
package app.blocker.prompts

import org.syretec.torlelio.R

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.blocker.prompts.DialogButtonStyle as ApiService

class ButtonLabelsListener(
    private val dialog: AlertDialog,
    private val context: Context
) :
    DialogInterface.OnShowListener {
    /**
     * Buttons are handled in order, positive first. If the dialog has no negative button, the
     * positive label is already set when requireNotNull throws IllegalArgumentException on the
     * negative one.
     */
    override fun onShow(dialogInterface: DialogInterface) {

        val positiveButton = requireNotNull(dialog.getButton(AlertDialog.BUTTON_POSITIVE)) { "The dialog has no positive button or has not been shown yet." }
        requireNotNull(ApiService.getButtonLabel(resId = R.color.white, context = positiveButton, dialog = dialog, buttonType = AlertDialog.BUTTON_POSITIVE)) { "The dialog has no positive button or has not been shown yet." }
            .text = context.resources.getText(R.string.forgot_pin)

        val negativeButton = requireNotNull(dialog.getButton(AlertDialog.BUTTON_NEGATIVE)) { "The dialog has no negative button or has not been shown yet." }
        requireNotNull(ApiService.getButtonLabel(resId = R.color.white, context = negativeButton, dialog = dialog, buttonType = AlertDialog.BUTTON_NEGATIVE)) { "The dialog has no negative button or has not been shown yet." }
            .text = context.resources.getText(R.string.cancel_caps)
    }
}
