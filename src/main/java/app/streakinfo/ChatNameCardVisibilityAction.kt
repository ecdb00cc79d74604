/*
 * Decides whether to show the card asking for a chat user name. It fetches an auth key for the
 * current user, then that user's name from the server, caching both in shared preferences. A name
 * found on the server wins; otherwise a locally stored name is pushed to the server.
 */
package app.streakinfo

import org.syretec.torlelio.features.streakInfo.streakInfoMain.StreakInfoViewModel
import org.syretec.torlelio.model.GetAuthenticationKeyData
import org.syretec.torlelio.model.GetAuthenticationKeyParam
import org.syretec.torlelio.model.GetUserNameOfUidParam
import org.syretec.torlelio.model.SetUserNameParam
import org.syretec.torlelio.model.SetUserNameResponse
import org.syretec.torlelio.model.UserNameUidData
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import app.blocker.prompts.CommonUtils

class ChatNameCardVisibilityAction(private val viewModel: StreakInfoViewModel) {

    // Returns true when the card asking for a chat user name should be shown.
    suspend operator fun invoke(): Boolean {
        // Requires a signed-in user, because the !! throws otherwise.
        val key = viewModel.apiCalls.getAuthenticationKey(CommonUtils.getCurrentUser()!!.uid.run { GetAuthenticationKeyParam(this) })
        val authKey = key.body().onData()
        // The name lookup needs this key, so without one the card stays hidden.
        if (authKey.isNullOrEmpty()) return false
        TorleLioAppSharePref.FEED_SECRET_KEY = authKey

        val name = viewModel.apiCalls.getUserNameOfUid(CommonUtils.getCurrentUser()!!.uid.run { GetUserNameOfUidParam(this, TorleLioAppSharePref.FEED_SECRET_KEY) })
        val nameData = if(name.raw().isSuccessful) name.body().onData() else null
        if(nameData != null) {
            TorleLioAppSharePref.CHAT_USERNAME = nameData
            return false
        }

        if (TorleLioAppSharePref.CHAT_USERNAME.isNotEmpty()) {
            viewModel.apiCalls.setUserName(SetUserNameParam(userName = TorleLioAppSharePref.CHAT_USERNAME)).run {
                // The card shows only if pushing the stored name fails or the response status is
                // not success.
                return if(raw().isSuccessful && body().onData() != null) { false } else { true }
            }
        }

        // Reached only when no name is stored, so this returns true.
        return TorleLioAppSharePref.CHAT_USERNAME.isEmpty()
    }

    /**
     * A status of 200, or "success" for the set call, lets the payload through; any other status
     * or a null body maps to null.
     */
    private fun GetAuthenticationKeyData?.onData() = if (this?.status == 200) this.data else null

    private fun UserNameUidData?.onData() = if (this?.status == 200) this.data else null

    private fun SetUserNameResponse?.onData() = if (this?.status == "success") this.status else null

}
