/*
 * Ensures the signed-in user has a chat username before payment. It fetches an authentication key,
 * looks up the user's name on the server, and posts the locally stored name if the server has
 * none. Values are cached in TorleLioAppSharePref along the way.
 */
package app.purchase

import app.blocker.prompts.CommonUtils
import org.syretec.torlelio.features.newPurchasePremiumPage.NewPurchasePremiumPageViewModel
import org.syretec.torlelio.model.GetAuthenticationKeyData
import org.syretec.torlelio.model.GetAuthenticationKeyParam
import org.syretec.torlelio.model.GetUserNameOfUidParam
import org.syretec.torlelio.model.SetUserNameOfUidNewParam
import org.syretec.torlelio.model.UserNameUidData
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

public class SetChatUserNameForPaymentCoroutine(private val viewModel: NewPurchasePremiumPageViewModel) {

    /**
     * Each call to getCurrentUser() is force-unwrapped, so calling this with no signed-in user
     * throws NullPointerException.
     */
    suspend operator fun invoke(): Boolean {
        val keyResponse = viewModel.apiWithParamsCalls.getAuthenticationKey(GetAuthenticationKeyParam(CommonUtils.getCurrentUser()!!.uid))
        val keyData = keyResponse.body() as GetAuthenticationKeyData?
        val authCode = if (keyData != null && keyData.status == 200) keyData.data else null
        // A missing body, a status other than 200, or an empty key all return false before any key
        // is stored.
        if (authCode == null || authCode.length == 0) {
            return false
        }
        // The key must be saved first, because the username lookup and the set request both read
        // FEED_SECRET_KEY back from preferences.
        TorleLioAppSharePref.FEED_SECRET_KEY = authCode
        val userNameResponse = viewModel.apiWithParamsCalls.getUserNameOfUid(GetUserNameOfUidParam(CommonUtils.getCurrentUser()!!.uid, TorleLioAppSharePref.FEED_SECRET_KEY))
        val nameData = userNameResponse.body() as UserNameUidData?
        val username = if (userNameResponse.isSuccessful && nameData != null && nameData.status == 200) nameData.data else null
        // If the server already has a name, it overwrites the local CHAT_USERNAME and returns
        // false.
        if (username != null) {
            TorleLioAppSharePref.CHAT_USERNAME = username
            return false
        }
        // If the server has no name and none is stored locally, there is nothing to send, and the
        // result is true.
        if (TorleLioAppSharePref.CHAT_USERNAME.length == 0) {
            return true
        }
        val setNameResponse = viewModel.apiWithParamsCalls.setUserNameOfUid(
            TorleLioAppSharePref.FIREBASE_AUTH_ID_TOKEN,
            SetUserNameOfUidNewParam(
                CommonUtils.getCurrentUser()!!.uid,
                TorleLioAppSharePref.CHAT_USERNAME,
                TorleLioAppSharePref.FEED_SECRET_KEY,
                TorleLioAppSharePref.CHAT_USERNAME
            )
        )
        val setNameData = setNameResponse.body as UserNameUidData?
        val resultUsername = if (setNameResponse.response.isSuccessful && setNameData != null && setNameData.status == 200) setNameData.data else null
        // The result is true when the set request failed, returned a non-200 status, or gave no
        // name back; it is false when the server echoed a name.
        return resultUsername == null
    }
}
