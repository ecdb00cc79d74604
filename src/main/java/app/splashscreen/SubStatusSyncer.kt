package app.splashscreen

import kotlinx.coroutines.CoroutineScope
import org.syretec.torlelio.model.TorleLioUserData

/**
 * Re-fetches the backend user outside the splash screen, so the subscription status is stored again;
 * the callback runs only when the user data arrived.
 */
class SubStatusSyncer {
    fun syncUserData(scope: CoroutineScope, callback: (TorleLioUserData) -> Unit) {
        SplashScreenDataRepository().getAndroidUser(scope) { userData -> userData?.let(callback) }
    }
}
