/*
 * Logs a fixed message only when a completed task succeeded; failed or cancelled tasks produce no
 * output, and invoke only casts its argument.
 */
package app.callbacks

import logging.AppLogger
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import util.GoalErrorSelector

class FirebaseUserDeleteListener : GoalErrorSelector.ItemClickListener, OnCompleteListener<Any?> {
    override fun invoke(selection: Any) {
        selection as ResultHandler
    }

    override fun onComplete(task: Task<Any?>) {
        if (task.isSuccessful) {
            AppLogger.log("==>> firebase user delete")
        }
    }
}
