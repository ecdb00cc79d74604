/*
 * Captures the application context when each holder is constructed.
 */
package app.purchase

import android.content.Context
import org.syretec.torlelio.core.BlockerApplication

class AppContextHolder {

    val appContext: Context = BlockerApplication.getAppContext()

}
