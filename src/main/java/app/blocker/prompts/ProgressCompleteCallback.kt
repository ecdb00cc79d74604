/*
 * Starts a subscription status sync once progress reports exactly 100; 99.9 or any other value
 * does nothing.
 */
package app.blocker.prompts

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ProgressCompleteCallback : (Number) -> Unit {
    override fun invoke(progress: Number) {
        if (progress.toFloat() == 100f) {
            GlobalScope.launch(Dispatchers.IO) {
                // The new coroutine's own scope is handed to the sync.
                SubStatusCheckCoroutine(this@launch)
            }
        }
    }

    companion object {
        val instance = ProgressCompleteCallback()
    }
}
