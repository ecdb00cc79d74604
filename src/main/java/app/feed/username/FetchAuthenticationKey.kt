package app.feed.username

import app.blocker.prompts.CommonUtils
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.features.feedSetUserName.DialogFeedSetUserNameViewModel
import org.syretec.torlelio.model.GetAuthenticationKeyParam
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

/**
 * Fetches the feed secret key and, on success, goes on to load the user name.
 * Returns the message to show, or an empty string when nothing is to be shown.
 */
internal suspend fun DialogFeedSetUserNameViewModel.fetchAuthenticationKey(): String {
    // Without a signed-in user, no request is made and the user is asked to log in again.
    if (CommonUtils.getCurrentUser()?.uid != null) {
        val params = GetAuthenticationKeyParam(CommonUtils.getCurrentUser()!!.uid)
        val response = apiCalls.getAuthenticationKey(params)
        // The key is saved only when status is 200 and data is non-empty; the user name's result
        // is then the message.
        return if (!response.body()?.data.isNullOrEmpty() && response.body()?.status == 200) {
            TorleLioAppSharePref.FEED_SECRET_KEY = response.body()?.data!!
            fetchUserNameOfUid()
        } else {
            BlockerApplication.ContextHolder.getAppContext().getString(R.string.error_message)
        }
    }
    return BlockerApplication.ContextHolder.getAppContext().getString(R.string.please_login_again)
}
