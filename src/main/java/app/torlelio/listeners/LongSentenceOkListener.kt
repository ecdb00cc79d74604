package app.torlelio.listeners

import android.view.View
import accountability.dialogs.LongSentenceDialog
import app.analytics.AnalyticsLogger
import org.syretec.torlelio.R

/**
 * The long-sentence dialog's confirm button. Where the dialog asks for a sentence, the typed text
 * must match the sentence it shows (case and outer spaces aside); otherwise the field shows an error
 * and the dialog stays. A match, or a dialog without input, runs the dialog's success callback.
 * [source] 1 is the blocking tab and its gated pages.
 */
internal class LongSentenceOkListener(
    private val dialog: LongSentenceDialog,
    private val source: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        AnalyticsLogger.logPageClick("SwitchPage", "SwitchPageFragment", "long_sentence_dialog_ok_$source")
        val inputLayout = dialog.textInputLayout
        if (inputLayout != null && inputLayout.visibility == View.VISIBLE) {
            val typed = inputLayout.editText?.text?.toString()?.trim() ?: ""
            val expected = dialog.extraView?.text?.toString()?.trim() ?: ""
            if (typed.isEmpty() || !typed.equals(expected, ignoreCase = true)) {
                inputLayout.error = dialog.context.getString(R.string.common_password_mismatch_message)
                return
            }
        }
        dialog.dismiss()
        dialog.onTextWriteSuccessfully()
    }
}
