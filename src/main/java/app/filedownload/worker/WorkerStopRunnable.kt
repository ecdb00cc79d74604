package app.filedownload.worker

import org.syretec.torlelio.utils.fileDownloderUtils.util.CoroutineWorker

/**
 * Cancels the work's Job only when its future was cancelled.
 */
class WorkerStopRunnable(private val worker: CoroutineWorker) : Runnable {
    override fun run() {
        if (worker.future.isCancelled) {
            worker.coroutineContext.cancel(null)
        }
    }
}
