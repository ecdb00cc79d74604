package helpers

import app.api.syncUserData
import belderel.TorleLioApiCalls
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.syretec.torlelio.activities.SignInActivity

/**
 * Loads the backend data of a user who just signed in, then lets the sign-in activity move on to
 * the splash screen.
 */
class NewUserDataFetcher(private val activity: SignInActivity) {
    suspend fun fetchDataForNewLoggedInUser() {
        syncUserData(TorleLioApiCalls()) { }
        withContext(Dispatchers.Main) {
            activity.showSignInProgressBar(false)
            activity.openSplashScreenAfterSignIn()
        }
    }
}
