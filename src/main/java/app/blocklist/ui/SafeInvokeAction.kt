package app.blocklist.ui

import callbacks.Callback
import kotlinx.coroutines.Job

/**
 * Invokes [action] when it is set and ignores any exception it throws.
 *
 * @property action The callback to invoke.
 */
class SafeInvokeAction(
    private val action: Callback?
) : () -> Unit {
    var pendingJob: Job? = null

    override fun invoke() {
        // A null action does nothing, and any exception from onFailure is discarded.
        runCatching { action?.onFailure() }
    }
}
