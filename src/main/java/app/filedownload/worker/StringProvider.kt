package app.filedownload.worker

import android.content.Context
import org.syretec.torlelio.R

/** The download notification's texts, read from the app's resources. */
class StringProvider(val context: Context) {

    /** The text under a running download's title. */
    fun getNotificationText(): String = context.getString(R.string.downloading)
}
