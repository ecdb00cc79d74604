package app.blocker.prompts

import android.widget.Button
import android.widget.TextView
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

    /** [styleButton] under the parameter names the label listeners call it with. */
    fun getButtonLabel(resId: Int, context: Button, dialog: AlertDialog, buttonType: Int): Button? =
        styleButton(resId, context, dialog, buttonType)
}

/**
 * The label of a shown dialog's button: the view with [id] inside [view], else the dialog's button
 * for [paramInt] itself.
 */
fun findButtonView(id: Int, view: Button, paramDialog: AlertDialog, paramInt: Int): TextView? =
    view.findViewById<TextView>(id) ?: paramDialog.getButton(paramInt)
