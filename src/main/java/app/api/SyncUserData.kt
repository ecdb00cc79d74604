package app.api

import belderel.TorleLioApiCalls
import kotlinx.coroutines.coroutineScope

/**
 * Fetches the signed-in user's profile from the backend, which caches it, and waits for the
 * answer. The callback gets true when a profile came back.
 */
suspend fun syncUserData(api: TorleLioApiCalls, callback: (Boolean) -> Unit) {
    coroutineScope {
        api.fetchAndroidUser(this) { userData -> callback(userData != null) }
    }
}
