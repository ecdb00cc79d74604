/*
 * Requests daily reports for one user up to a given end date. The response is discarded.
 */
package belderel

import logging.AppLogger
import org.syretec.torlelio.model.DailyReportsParam

internal class DailyReportCoroutine(private val apiCalls: TorleLioApiCalls, private val userId: String, private val reportDate: String) {
    suspend operator fun invoke() {
        try {
            val param = DailyReportsParam(uid = userId, endDate = reportDate)
            apiCalls.getApiService().getDailyReports(param)
        } catch (e: Exception) {
            // Any failure is only logged and not rethrown, so the caller never sees an error.
            AppLogger.logException(e)
        }
    }
}
