package app.filedownload.worker

import org.syretec.torlelio.utils.fileDownloderUtils.util.CoroutineWorker

/**
 * Calls e(null) on the coroutine context only when future.a is K2.a_2.b_2.
 */
class WorkerStopRunnable(private val worker: CoroutineWorker) : Runnable {
    override fun run() {
        if (worker.future.a is K2.a_2.b_2) {
            worker.coroutineContext.e(null)
        }
    }
}
