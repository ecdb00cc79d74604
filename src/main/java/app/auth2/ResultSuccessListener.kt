/*
 * Passes a successful, non-null AuthResult straight to the given function; reauthenticate relies
 * on this to handle its sign-in result.
 */
package app.auth2

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.auth.AuthResult

class ResultSuccessListener(private val callback: (AuthResult) -> Unit) : OnSuccessListener<AuthResult> {
    override fun onSuccess(result: AuthResult) {
        callback.invoke(result)
    }
}
