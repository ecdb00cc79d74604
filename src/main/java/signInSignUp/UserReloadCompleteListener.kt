/*
 * Deletes the given Firebase user once the listened task completes, whether it succeeded or
 * failed, and reports the deletion to FirebaseUserDeleteListener.
 */
package signInSignUp

import app.callbacks.FirebaseUserDeleteListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseUser

class UserReloadCompleteListener<T>(val user: FirebaseUser) : OnCompleteListener<T> {
    override fun onComplete(operation: Task<T>) {
        (user.delete() as Task<Any?>).addOnCompleteListener(FirebaseUserDeleteListener())
    }
}
