package signInSignUp

import android.content.Context
import org.syretec.torlelio.core.BlockerApplication

class ApplicationContextHolder {
    /**
     * Uses the application context, so no activity is held here.
     */
    val applicationContext: Context =
        BlockerApplication.ContextHolder.getAppContext().applicationContext

}
