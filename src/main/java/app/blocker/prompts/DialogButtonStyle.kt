package app.blocker.prompts

import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

/**
 * Gives an alert dialog's button the app's dialog-button colour. Returns the dialog's button for
 * [which], or null when the dialog has none (not shown yet).
 */
object DialogButtonStyle {
    fun styleButton(colorRes: Int, button: Button, dialog: AlertDialog, which: Int): Button? {
        button.setTextColor(ContextCompat.getColor(dialog.context, colorRes))
        return dialog.getButton(which)
    }
}
