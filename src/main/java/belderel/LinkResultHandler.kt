/*
 * Handles the Boolean result of a link operation. On success it dismisses the time-delay link
 * request, signs the user out and restarts the app at the splash screen. On failure it only shows
 * a short server-not-responding toast.
 */
package belderel

import android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.widget.Toast
import app.auth2.AuthManager
import app.torlelio.listeners.ActivityNavigator
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.features.splashScreenPage.SplashScreenActivity
import org.syretec.torlelio.model.SyncLinkDataOwnBuddyFlowAndroid
import app.toast.makeToastFromRes

private class LinkResultHandler(
    private val apiCalls: TorleLioApiCalls,
    private val data: SyncLinkDataOwnBuddyFlowAndroid,
) : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        if (isSuccess) {
            val requestId = data.android.timeDelayLinks._id.orEmpty()
            apiCalls.dismissRequest(requestId)
            AuthManager.signOut2()
            // CLEAR_TASK drops the whole back stack so no screen from the old session remains.
            // NEW_TASK is needed because the start uses the application context, not an activity.
            ActivityNavigator.startActivity(
                BlockerApplication.appContext, SplashScreenActivity::class.java,
                FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_CLEAR_TASK
            )
        } else {
            makeToastFromRes(R.string.server_not_responding, BlockerApplication.appContext, Toast.LENGTH_SHORT).show()
        }
    }
}
