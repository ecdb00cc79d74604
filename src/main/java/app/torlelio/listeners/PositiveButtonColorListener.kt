/*
 * Runs when an AlertDialog appears: it makes the dialog non-cancelable and paints its positive
 * button in the app's primary color.
 */
package app.torlelio.listeners

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat as ColorCompat
import appcontext.AppContextProvider
import org.syretec.torlelio.R

class PositiveButtonColorListener(private val dialog: AlertDialog) :
    DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface?) {
        // setTextColor returns Unit, so the elvis branch runs only when the positive button is
        // missing. It then throws IllegalArgumentException from inside onShow.
        dialog.setCancelable(false)
        (dialog.getButton(DialogInterface.BUTTON_POSITIVE) as? TextView)?.setTextColor(
            ColorCompat.getColor(
                AppContextProvider.getContext(), R.color.colorPrimary
            )
        ) ?: throw IllegalArgumentException("The dialog has no positive button or has not been shown yet.")
    }
}
