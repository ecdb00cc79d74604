/*
 * Labels all three buttons of an AlertDialog when it is shown: combine on the positive, replace on
 * the neutral and discard on the negative, each read from the activity's resources. Each button
 * first goes through DialogButtonStyle.getButtonLabel with its own color resource: white,
 * dodger_blue or iris. The non-null result then receives the text. The dialog must have been built
 * with all three buttons.
 */
package app.blocker.prompts

import org.syretec.torlelio.R

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.blocker.prompts.DialogButtonStyle as ApiService

class ThreeButtonLabelsListener(
    private val dialog: AlertDialog,
    private val activity: Activity

) :
    DialogInterface.OnShowListener {
    /**
     * Buttons are processed in order: positive, neutral, then negative. The first missing button
     * makes requireNotNull throw IllegalArgumentException, and labels set before it remain.
     */
    override fun onShow(dialogInterface: DialogInterface) {
        val positiveButton = requireNotNull(dialog.getButton(AlertDialog.BUTTON_POSITIVE)) { "The dialog has no positive button or has not been shown yet." }
        requireNotNull(ApiService.getButtonLabel(resId = R.color.white, context = positiveButton, dialog = dialog, buttonType = AlertDialog.BUTTON_POSITIVE)) { "The dialog has no positive button or has not been shown yet." }
            .text = activity.resources.getText(R.string.combine)

        // getButton returns null for the neutral button when the dialog was built with only
        // positive and negative buttons, so this step throws for two-button dialogs.
        val neutralButton = requireNotNull(dialog.getButton(AlertDialog.BUTTON_NEUTRAL)) { "The dialog has no neutral button or has not been shown yet." }
        requireNotNull(ApiService.getButtonLabel(resId = R.color.dodger_blue, context = neutralButton, dialog = dialog, buttonType = AlertDialog.BUTTON_NEUTRAL)) { "The dialog has no neutral button or has not been shown yet." }
            .text = activity.resources.getText(R.string.replace)

        val negativeButton = requireNotNull(dialog.getButton(AlertDialog.BUTTON_NEGATIVE)) { "The dialog has no negative button or has not been shown yet." }
        requireNotNull(ApiService.getButtonLabel(resId = R.color.iris, context = negativeButton, dialog = dialog, buttonType = AlertDialog.BUTTON_NEGATIVE)) { "The dialog has no negative button or has not been shown yet." }
            .text = activity.resources.getText(R.string.discard)
    }
}
