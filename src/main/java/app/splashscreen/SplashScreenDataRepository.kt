package app.splashscreen

import belderel.TorleLioApiCalls
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.syretec.torlelio.model.TorleLioUserData

/**
 * Fetches the backend user for the splash screen; UserDataHandler stores the subscription status
 * and applies the data before the callback gets it.
 */
class SplashScreenDataRepository : KoinComponent {

    fun getAndroidUser(scope: CoroutineScope, callback: (TorleLioUserData?) -> Unit) {
        val store = UserDataStore(get())
        TorleLioApiCalls().fetchAndroidUser(scope, UserDataHandler(scope, store, callback))
    }
}
