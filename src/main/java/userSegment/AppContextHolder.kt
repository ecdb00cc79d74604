/*
 * Captures the application Context from BlockerApplication once, at construction.
 */
package userSegment

import android.content.Context
import org.syretec.torlelio.core.BlockerApplication

class AppContextHolder {
    val appContext: Context = BlockerApplication.getAppContext()
}
