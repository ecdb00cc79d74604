package auth

import android.content.Context
import android.view.View
import app.blocker.prompts.CommonUtils
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser

/**
 * Firebase sign-in helpers for the sign-in activity; the session is the one CommonUtils caches.
 */
object FirebaseAuthUtils {
    fun currentUser(): FirebaseUser? = CommonUtils.getCurrentUser()

    fun firebaseAuth(): FirebaseAuth = CommonUtils.getFirebaseAuth()

    fun googleSignInClient(context: Context): GoogleSignInClient = CommonUtils.createGoogleSignInClient(context)

    /** Forgets the cached Firebase instance and user, so the next lookup reads them again. */
    fun clearCachedUser() {
        CommonUtils.clearFirebaseCache()
    }

    /**
     * With visible true the content and its component show and the progress bar hides; with false
     * the content hides behind the progress bar.
     */
    fun switchProgressVisibility(content: View, component: View, visible: Boolean, progressBar: View) {
        content.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        component.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        progressBar.visibility = if (visible) View.GONE else View.VISIBLE
    }
}
