package app.feed.username

import app.blocker.prompts.CommonUtils
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.features.feedSetUserName.DialogFeedSetUserNameViewModel
import org.syretec.torlelio.model.GetUserNameOfUidParam
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

/**
 * Loads the chat user name of the signed-in user. When the request fails but a
 * user name is already saved, that name is sent again instead.
 */
internal suspend fun DialogFeedSetUserNameViewModel.fetchUserNameOfUid(): String {
    // This requires a signed-in user; a null current user throws here.
    val params = GetUserNameOfUidParam(
        CommonUtils.getCurrentUser()!!.uid,
        TorleLioAppSharePref.FEED_SECRET_KEY
    )
    val response = apiCalls.getUserNameOfUid(params)
    return if (response.isSuccessful && response.body()?.data != null
        && response.body()?.status == 200
    ) {
        // The success text returned here is what makes the dialog restart the app.
        TorleLioAppSharePref.CHAT_USERNAME = response.body()?.data ?: ""
        BlockerApplication.ContextHolder.getAppContext().getString(R.string.success)
    } else if (TorleLioAppSharePref.CHAT_USERNAME.isEmpty() == false) {
        callSetUserNameOfUid(TorleLioAppSharePref.CHAT_USERNAME)
        ""
    } else {
        // CHAT_USERNAME is empty here, so an empty string is returned and nothing is shown.
        TorleLioAppSharePref.CHAT_USERNAME
    }
}
