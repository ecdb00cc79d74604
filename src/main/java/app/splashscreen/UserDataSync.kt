package app.splashscreen

import app.splash.callbacks.SetUpUserUidDataContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.syretec.torlelio.model.TorleLioUserData

/**
 * Applies the fetched user data to the local preferences in [scope], then calls [callback].
 */
fun callWithDelay(scope: CoroutineScope, data: TorleLioUserData?, callback: (Boolean) -> Unit) {
    scope.launch {
        SetUpUserUidDataContinuation(scope, data, callback)()
    }
}
