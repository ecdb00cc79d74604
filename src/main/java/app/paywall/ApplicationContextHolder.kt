/*
 * Exposes the application context, read once when an instance is constructed.
 */
package app.paywall

import android.content.Context
import org.syretec.torlelio.core.BlockerApplication

class ApplicationContextHolder {

    val context: Context = BlockerApplication.ContextHolder.getAppContext()
}
