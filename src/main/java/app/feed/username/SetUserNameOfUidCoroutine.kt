/*
 * Sends the signed-in user's chosen name to the API and maps the reply to a message string for the
 * dialog. The same name fills both the first name and the user name of the request. On success the
 * name is also stored locally. On a taken name the view model state gets an edit text error before
 * the message is returned.
 */
package app.feed.username

import app.blocker.prompts.CommonUtils
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.features.feedSetUserName.DialogFeedSetUserNameViewModel
import org.syretec.torlelio.model.SetUserNameOfUidNewParam
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

/**
 * Sets the feed user name of the current user through the API and returns the message to show.
 */
suspend fun DialogFeedSetUserNameViewModel.callSetUserNameOfUid(userName: String): String {
    // The !! makes a signed-in user a precondition; without one this throws before any request is
    // sent.
    val userFireBaseId = CommonUtils.getCurrentUser()!!.uid
    val setUserNameOfUidNewParam = SetUserNameOfUidNewParam(
        uid = userFireBaseId,
        firstName = userName,
        secretKey = TorleLioAppSharePref.FEED_SECRET_KEY,
        userName = userName,
    )
    val res = apiCalls.setUserNameOfUid(
        TorleLioAppSharePref.FIREBASE_AUTH_ID_TOKEN,
        setUserNameOfUidNewParam,
    )
    val resData = res.body
    // A missing body makes both checks false, so it falls through to the generic error.
    return when {
        resData?.status == 200 -> {
            // The name is saved locally only after a 200 status, so a failed call leaves the
            // stored name untouched.
            TorleLioAppSharePref.CHAT_USERNAME = userName
            BlockerApplication.getAppContext().getString(R.string.success)
        }
        resData?.data == "username already exist" -> {
            // Variant 0 builds the copy with the error pair (true, message), because the
            // taken-name text is non-empty.
            updateState(
                SwitchLambda(
                    BlockerApplication.getAppContext().getString(R.string.username_taken_error),
                    0,
                ) as FeedSetUserNameState.() -> FeedSetUserNameState,
            )
            BlockerApplication.getAppContext().getString(R.string.username_taken_error)
        }
        else -> {
            BlockerApplication.getAppContext().getString(R.string.error_occurred)
        }
    }
}
