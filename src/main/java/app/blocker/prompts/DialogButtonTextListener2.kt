/*
 * Show listener that, once the dialog appears, fetches its positive and negative buttons, passes
 * each through DialogButtonStyle.styleButton with the same numeric style id, and sets the text of
 * the returned view from a string resource of the activity. It works at show time because
 * getButton yields null before then. A missing button, or a null result from styleButton, becomes
 * an IllegalArgumentException.
 */
package app.blocker.prompts

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity as BaseActivity

class DialogButtonTextListener2(
    private val dialog: AlertDialog,
    baseActivity: BaseActivity
) : DialogInterface.OnShowListener {

    /**
     * The activity is kept only as a Context for looking up the label resources.
     */
    private val context: Context = baseActivity

    override fun onShow(
        dialogInterface: DialogInterface?
    ) {
        val positiveBtn = dialog.getButton(
            DialogInterface.BUTTON_POSITIVE
        ) ?: throw IllegalArgumentException("The dialog has no positive button or has not been shown yet.")
        val positiveView = DialogButtonStyle.styleButton(
            2131034252, positiveBtn, dialog, DialogInterface.BUTTON_POSITIVE
        ) ?: throw IllegalArgumentException("The dialog has no positive button or has not been shown yet.")
        // The label goes on the view that styleButton returns, not on the button passed into it.
        positiveView.text = context.resources.getText(
            2131886104
        )

        val negativeBtn = dialog.getButton(
            DialogInterface.BUTTON_NEGATIVE
        ) ?: throw IllegalArgumentException("The dialog has no negative button or has not been shown yet.")
        val negativeView = DialogButtonStyle.styleButton(
            2131034252, negativeBtn, dialog, DialogInterface.BUTTON_NEGATIVE
        ) ?: throw IllegalArgumentException("The dialog has no negative button or has not been shown yet.")
        negativeView.text = context.resources.getText(
            2131886097
        )
    }
}
