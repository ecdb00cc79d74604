/*
 * On completion, writes a fixed log line if the task succeeded and does nothing otherwise; invoke
 * only casts its argument to ResultHandler.
 */
package app.callbacks

import logging.AppLogger
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import util.GoalErrorSelector

class FirebaseUserDeleteTaskListener : GoalErrorSelector.ItemClickListener, OnCompleteListener<Any?> {
    override fun invoke(selection: Any) {
        selection as ResultHandler
    }

    override fun onComplete(task: Task<Any?>) {
        if (task.isSuccessful) {
            AppLogger.log("==>> firebase user delete")
        }
    }
}
