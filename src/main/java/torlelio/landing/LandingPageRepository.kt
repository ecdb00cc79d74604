package torlelio.landing

import android.content.Context
import org.syretec.torlelio.core.BlockerApplication

/**
 * Gives the landing page's loaders the application context, read once at construction.
 */
class LandingPageRepository {
    val context: Context = BlockerApplication.getAppContext()
}
