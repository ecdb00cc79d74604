package moduleholder

import app.download.di.DownloadModule

/** The one DownloadModule of the process, made by the first download worker. */
object DownloadModuleHolder {
    @Volatile
    var notificationContainer: DownloadModule? = null
}
