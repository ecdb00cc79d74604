package app.auth2

import android.app.Activity

/**
 * Runs after the verification mail was sent again: like the first sending, the user is signed out
 * and asked again to confirm the address.
 */
class NoClickLambda(
    private val activity: Activity, private val email: String, private val password: String, private val callback: ((String, Boolean) -> Unit)?
) : (Boolean) -> Unit {
    override fun invoke(sent: Boolean) {
        ReauthDialogAction(activity, email, password, callback).invoke(sent)
    }
}
