/*
 * Captures the application context from the BlockerApplication holder once, at construction.
 */
package app.accountsetting

import android.content.Context
import org.syretec.torlelio.core.BlockerApplication

class AppContextHolder {
    val appContext: Context = BlockerApplication.ContextHolder.getAppContext()
}
