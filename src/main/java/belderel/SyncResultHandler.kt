/*
 * Handles the Boolean result of a sync request. On success it removes the stored friend request
 * id, signs the user out and restarts the app at the splash screen. On failure it shows a short
 * server-not-responding toast.
 */
package belderel

import android.content.Intent
import android.widget.Toast
import app.auth2.AuthManager
import app.torlelio.listeners.ActivityNavigator
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.features.splashScreenPage.SplashScreenActivity
import org.syretec.torlelio.model.SyncRequestResponseData
import app.toast.makeToastFromRes

private class SyncResultHandler(
    private val data: SyncRequestResponseData,
) : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        if (isSuccess) {
            TorleLioApiCalls.removeFriendRequestId(data._id)
            AuthManager.signOut2()
            // Combining NEW_TASK with CLEAR_TASK starts the splash screen from the application
            // context and clears the existing back stack.
            ActivityNavigator.startActivity(
                BlockerApplication.appContext, SplashScreenActivity::class.java,
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
        } else {
            makeToastFromRes(R.string.server_not_responding, BlockerApplication.appContext, Toast.LENGTH_SHORT).show()
        }
    }
}
