package org.syretec.torlelio.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import logging.AppLogger
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

/**
 * Queued by CommonUtils.checkEmailLimit, an hour after the e-mail limit was reached: it opens a new
 * limit period, so e-mails can be sent again and the next over-limit call may queue this again.
 */
class EmailWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    override fun doWork(): Result {
        AppLogger.log("EmailWorker==>> limiter reset")
        TorleLioAppSharePref.EMAIL_LIMITER = 0
        TorleLioAppSharePref.EMAIL_LIMITER_WORKER = true
        return Result.success()
    }
}
