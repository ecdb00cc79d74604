/*
 * Formats a count as the number, one space, then the encryption_starting string resource.
 */
package app.alerts

import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication

object CountLabelFormatter : (Int) -> String {
    override fun invoke(p1: Int): String {
        return p1.toString() + " " + BlockerApplication.getAppContext().getString(R.string.encryption_starting)
    }
}
