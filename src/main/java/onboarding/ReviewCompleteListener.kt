/*
 * Completion listener for a Google Play services Task that only logs the finished task, whatever
 * its outcome.
 */
package onboarding

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import logging.AppLogger

class ReviewCompleteListener : OnCompleteListener<Void?> {
    override fun onComplete(task: Task<Void?>) {
        AppLogger.tree.log("==>review $task")
    }
}
