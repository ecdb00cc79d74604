/*
 * Adapts WorkManager's future-based ListenableWorker to a suspend doWork. startWork launches
 * doWork on Dispatchers.Default under a dedicated Job and completes the returned future with the
 * Result or the thrown exception. Cancelling that future, as onStopped does, cancels the Job and
 * with it the running coroutine. setForeground turns the foreground request future into a
 * suspending call.
 */
package org.syretec.torlelio.utils.fileDownloderUtils.util

import android.annotation.SuppressLint
import android.content.Context
import androidx.work.DirectExecutor
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.futures.SettableFuture
import java.util.concurrent.ExecutionException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

@SuppressLint("RestrictedApi")
abstract class CoroutineWorker(
    appContext: Context,
    params: WorkerParameters
) : ListenableWorker(appContext, params) {

    abstract suspend fun doWork(): Result

    /**
     * Parent of the work coroutine; cancelling it cancels doWork.
     */
    val coroutineContext: Job = Job()
    /**
     * The listener runs on the serial task executor and acts only on cancellation, so a normal
     * completion leaves the Job alone.
     */
    val future: SettableFuture<Result> = SettableFuture.create<Result>().apply {
        // Cancelling the future cancels the running work coroutine
        addListener({ if (isCancelled) coroutineContext.cancel() }, taskExecutor.serialTaskExecutor)
    }
    val dispatcher: CoroutineDispatcher = Dispatchers.Default
    val appContext: Context = appContext

    override fun startWork(): SettableFuture<Result> {
        CoroutineScope(coroutineContext + dispatcher).launch {
            try {
                // Any throwable from doWork, cancellation included, fails the future instead of
                // escaping the scope.
                val result = doWork()
                future.set(result)
            } catch (throwable: Throwable) {
                future.setException(throwable)
            }
        }

        return future
    }

    override fun onStopped() {
        // Cancelling the future fires its listener, which cancels the Job; WorkManager is then
        // asked to cancel this work by id.
        future.cancel(true)

        WorkManagerImpl.getInstance(appContext).cancelWorkById(id)
    }

    /**
     * Marks this work as running in a foreground service and suspends until
     * the request has been handled.
     *
     * @param foregroundInfo The [ForegroundInfo] used to identify the
     * running foreground service
     */
    suspend fun setForeground(foregroundInfo: ForegroundInfo) {
        val foregroundFuture = setForegroundAsync(foregroundInfo)
        // A finished future is read at once, and get wraps a failure in ExecutionException, so its
        // cause is thrown instead.
        if (foregroundFuture.isDone) {
            try {
                foregroundFuture.get()
            } catch (e: ExecutionException) {
                throw e.cause ?: e
            }
        } else {
            // The listener runs on the completing thread, so get no longer blocks, and a cancelled
            // coroutine cancels the request without interrupting it.
            suspendCancellableCoroutine<Void?> { continuation ->
                foregroundFuture.addListener({
                    try {
                        continuation.resume(foregroundFuture.get())
                    } catch (throwable: Throwable) {
                        continuation.resumeWithException(throwable.cause ?: throwable)
                    }
                }, DirectExecutor.INSTANCE)
                continuation.invokeOnCancellation { foregroundFuture.cancel(false) }
            }
        }
    }
}
