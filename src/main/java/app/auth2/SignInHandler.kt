package app.auth2

import android.app.Activity
import app.blocker.prompts.CommonUtils
import com.google.firebase.dynamiclinks.PendingDynamicLinkData

/**
 * Runs once the splash checks are done and any dynamic link is read: goes on to the first screen
 * for this user and closes the splash screen.
 */
class SignInHandler(
    private val activity: Activity,
    private val listener: ((String, Boolean) -> Unit)?
) : (PendingDynamicLinkData?) -> Unit {
    override fun invoke(data: PendingDynamicLinkData?) {
        CommonUtils.navigateToStartScreen(activity)
        activity.finish()
        listener?.invoke("", true)
    }
}
