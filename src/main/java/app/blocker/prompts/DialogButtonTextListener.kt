/*
 * Replaces the positive and negative button texts of an AlertDialog when it is shown, using string
 * resources from the given activity. It works as the dialog's show listener because getButton
 * returns null until the dialog has been shown. Each button and its text view are required to be
 * non-null, so a missing one throws IllegalArgumentException with the given message.
 */
package app.blocker.prompts

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity as BaseActivity
import org.syretec.torlelio.R

class DialogButtonTextListener(
    val dialog: AlertDialog,
    context: BaseActivity
) : DialogInterface.OnShowListener {

    /**
     * Kept as a plain Context; only its resources are used.
     */
    val context : Context = context

    override fun onShow(di: DialogInterface) {
        val positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        requireNotNull(positiveButton) { "The dialog has no positive button or has not been shown yet." }

        val positiveButtonView = findButtonView(
            id = androidx.appcompat.R.id.text,
            view = positiveButton,
            paramDialog = dialog,
            paramInt = DialogInterface.BUTTON_POSITIVE
        )
        requireNotNull(positiveButtonView) { "The dialog has no positive button or has not been shown yet." }

        positiveButtonView.text = context.resources.getText(R.string.power_save_kill)

        val negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        requireNotNull(negativeButton) { "The dialog has no negative button or has not been shown yet." }

        val negativeButtonView = findButtonView(
            id = androidx.appcompat.R.id.text,
            view = negativeButton,
            paramDialog = dialog,
            paramInt = DialogInterface.BUTTON_NEGATIVE
        )
        requireNotNull(negativeButtonView) { "The dialog has no negative button or has not been shown yet." }

        negativeButtonView.text = context.resources.getText(R.string.btn_dont_shows)
    }


}
