package app.filedownload.worker

import androidx.work.ListenableWorker
import org.syretec.torlelio.utils.fileDownloderUtils.util.CoroutineWorker

/**
 * A throwable from doWork or from set goes to future.setException and is never rethrown.
 */
suspend fun startWork(worker: CoroutineWorker) {
    val result: ListenableWorker.Result
    try {
        result = worker.doWork()
        worker.future.set(result)
    } catch (throwable: Throwable) {
        worker.future.setException(throwable)
    }
}
