package app.torlelio.listeners

import com.google.android.exoplayer2.Player
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseUser
import logging.AppLogger

/**
 * source must be a FirebaseUser; any other type throws on the cast. The account is deleted once
 * the reauthentication completes, and a successful delete is logged.
 */
class UserTaskCompleteListener<T>(private val source: Any) : OnCompleteListener<T> {

    /**
     * Runs whether or not operation succeeded.
     */
    override fun onComplete(operation: Task<T>) {
        (source as FirebaseUser).delete().addOnCompleteListener { if (it.isSuccessful) AppLogger.d("==>> firebase user delete") }
    }
}
