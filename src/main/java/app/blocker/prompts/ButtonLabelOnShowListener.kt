package app.blocker.prompts

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import appcontext.AppContextProvider
import org.syretec.torlelio.R

/**
 * Colours the labels of a two-button alert once it is shown; the buttons don't exist earlier.
 */
class ButtonLabelOnShowListener(private val dialog: AlertDialog) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface) {
        val color = ContextCompat.getColor(AppContextProvider.getAppContext(), R.color.app_primary)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(color)
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(color)
    }
}
