/*
 * Runs SubStatusSyncer's user-data sync in the given scope and discards the TorleLioUserData it
 * delivers.
 */
package app.blocker.prompts

import app.splashscreen.SubStatusSyncer
import kotlinx.coroutines.CoroutineScope
import org.syretec.torlelio.model.TorleLioUserData

object SubStatusCheckCoroutine {
    suspend operator fun invoke(appScope: CoroutineScope) {
        SubStatusSyncer().syncUserData(appScope, object : (TorleLioUserData) -> Unit {
            override fun invoke(p1: TorleLioUserData) = Unit // Callback Nothing
        })
    }
}
