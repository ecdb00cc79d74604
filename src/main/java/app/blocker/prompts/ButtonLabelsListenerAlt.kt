/*
 * Follows the same steps with the same resources as ButtonLabelsListener. On show, the positive
 * button gets the forgot_pin text and the negative button gets cancel_caps. Each button first goes
 * through DialogButtonStyle.getButtonLabel with R.color.white. The listener has to run as the show
 * listener, because getButton returns null before the dialog is shown.
 */
package app.blocker.prompts

import org.syretec.torlelio.R

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.blocker.prompts.DialogButtonStyle as ApiService

class ButtonLabelsListenerAlt(
    private val dialog: AlertDialog,
    private val context: Context
) :
    DialogInterface.OnShowListener {
    /**
     * A missing button, or a null result from getButtonLabel, makes requireNotNull throw
     * IllegalArgumentException. Any label set before that point stays in place.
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
