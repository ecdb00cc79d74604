/*
 * Stores the token from a completed string task into the app's shared preference field, and offers
 * a helper that joins two strings around a fragment's string form.
 */
package app.callbacks

import androidx.fragment.app.Fragment
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import util.GoalErrorSelector

class FcmTokenListener : GoalErrorSelector.ItemClickListener, OnCompleteListener<String> {
    companion object {
        @JvmStatic
        fun concatWithFragment(a: String, v: Fragment, b: String): String = a + v + b

    }

    override fun invoke(selection: Any) {
        selection as ResultHandler
    }
    override fun onComplete(task: Task<String>) {
        runCatching {
            if (task.isSuccessful) {
                // Only a successful task with a non-null result overwrites the stored token;
                // runCatching discards any exception thrown here.
                task.result?.let { TorleLioAppSharePref.MY_FCM_TOKEN = it }
            }
        }
    }
}
