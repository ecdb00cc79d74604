/*
 * Runs the optional handler with the key "directAction", shows a short success toast, then
 * dismisses the dialog.
 */
package accountability.dialogs

import android.widget.Toast
import app.callbacks.ToastHelper
import org.syretec.torlelio.R

class DirectActionClickAction(private val onAction: AddAppHandler?, private val dialog: BlockerAppsDialog) : Function0<Unit> {
    override fun invoke() {
        onAction?.invoke("directAction")
        ToastHelper.show(R.string.temp_settings_success, Toast.LENGTH_SHORT)
        dialog.dismiss()
    }
}
