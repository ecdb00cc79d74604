/*
 * Holds the application Context given at construction and exposes it as context.
 */
package app.filedownload.worker

import android.content.Context

class WorkerContextHolder(applicationContext: Context) {
    val context: Context = applicationContext

}
