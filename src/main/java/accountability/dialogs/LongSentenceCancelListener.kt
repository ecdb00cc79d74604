/*
 * Logs the cancel click for analytics and dismisses the long-sentence dialog without calling its
 * success callback.
 */
package accountability.dialogs

import android.view.View
import app.analytics.AnalyticsLogger

internal class LongSentenceCancelListener(private val dialog: LongSentenceDialog): View.OnClickListener
{
    override fun onClick(v: View?) {
        AnalyticsLogger.logPageClick("SwitchPage", "SwitchPageFragment", "long_sentence_dialog_cancel")
        dialog.dismiss()
    }
}
