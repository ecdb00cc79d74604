/*
 * Adapts a success callback to FirebaseSignInAction by casting the result to AuthResult. A null
 * result, or a result of any other type, makes the cast throw.
 */
package signInSignUp

import com.google.android.gms.tasks.OnSuccessListener

class SuccessCallbackListener(val callback: FirebaseSignInAction) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        callback(result as com.google.firebase.auth.AuthResult)
    }
}
