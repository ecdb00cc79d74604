/*
 * WorkManager job that writes two log lines and always returns success, so WorkManager never
 * retries it.
 */
package org.syretec.torlelio.utils.alaramManager

import android.content.Context
import androidx.work.WorkerParameters
import androidx.work.Worker
import logging.AppLogger

class ScheduleWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {
    override fun doWork(): Result {
        AppLogger.log("doWork==>>")

        AppLogger.log("==>doWork_59 working")


        return Result.success()
    }

}
