/*
 * No-argument callback that sends "directAction" to its handler, shows the request-sent toast,
 * then dismisses the keyword dialog, in that order.
 */
package accountability.dialogs

import app.callbacks.ToastHelper
import org.syretec.torlelio.R

public class DirectActionCallback(
    handler: DirectActionHandler,
    val dialog: KeywordDialog
) : Function0<Unit> {

    val onAction: ((String) -> Unit)? = handler

    override fun invoke() {
        onAction?.invoke("directAction")
        ToastHelper.showToast(R.string.request_sent, 0)
        dialog.dismiss()
    }
}
