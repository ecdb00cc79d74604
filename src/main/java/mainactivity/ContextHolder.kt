/*
 * Exposes the application-wide context, fetched once when the holder is constructed.
 */
package mainactivity

import android.content.Context
import org.syretec.torlelio.core.BlockerApplication

class ContextHolder {
    val appContext: Context = BlockerApplication.getAppContext()
}
