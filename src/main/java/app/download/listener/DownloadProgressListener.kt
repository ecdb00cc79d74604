package app.download.listener

/** Told how much of a download has arrived; [total] is -1 when the length is unknown. */
interface DownloadProgressListener {
    fun onProgress(downloaded: Long, total: Long)
}
