/*
 * Runs the stored action with "directAction" when one is given, shows a saved-sentence toast, then
 * dismisses the website dialog.
 */
package accountability.dialogs

import org.syretec.torlelio.R
import app.callbacks.ToastHelper

class DirectActionCallback2(
    private val callback: ((String) -> Unit)?,
    private val dialog: BlockerWebsiteDialog
) : Function0<Unit> {
    override fun invoke() {
        callback?.invoke("directAction")
        ToastHelper.show(R.string.sentence_saved, 0)
        dialog.dismiss()
    }
}
