package app.setgoal

import android.content.Context
import org.syretec.torlelio.core.BlockerApplication

class AppContextHolder {

        /**
         * This is read once when each holder is created, and that context is kept.
         */
        val appContext: Context = BlockerApplication.getAppContext()

        /** The same context, as the option loaders read it. */
        val context: Context get() = appContext
    }
