package signInSignUp

import android.content.Context
import org.syretec.torlelio.core.BlockerApplication

class ApplicationContextHolder {
    /**
     * Uses the application context, so no activity is held here.
     */
    val applicationContext: Context =
        BlockerApplication.ContextHolder.getAppContext().applicationContext

    /** The same application context, under the name the view model reads. */
    val context: Context get() = applicationContext
}
