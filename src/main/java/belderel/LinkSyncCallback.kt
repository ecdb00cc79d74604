/*
 * On any result, launches an IO coroutine that sets the time-delay link parameter true for the
 * current user and then refreshes that user's data.
 */
package belderel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.syretec.torlelio.model.SyncLinkDataOwnBuddyFlowAndroid
import app.blocker.prompts.CommonUtils

private class LinkSyncCallback(
    private val apiCalls: TorleLioApiCalls,
    private val data: SyncLinkDataOwnBuddyFlowAndroid,
) : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        val requestId = data.android.timeDelayLinks._id.orEmpty()
        // When no user is signed in, nothing is launched and the result is ignored.
        CommonUtils.getCurrentUser()?.let { user ->
            GlobalScope.launch(Dispatchers.IO) {
                SetVerificationLinkCoroutine(apiCalls, user, requestId).invoke(this)
            }
        }
    }
}
