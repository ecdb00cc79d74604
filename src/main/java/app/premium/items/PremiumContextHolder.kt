/*
 * Each instance keeps the application context taken from BlockerApplication when it is
 * constructed.
 */
package app.premium.items

import android.content.Context
import org.syretec.torlelio.core.BlockerApplication

class PremiumContextHolder {
    val context: Context = BlockerApplication.getAppContext()
}
