/*
 * Builds a partner-removal request whose defaults are read at each construction: the current
 * user's uid and email (email becomes empty if missing) and a base64-decoded stored friend email.
 */
package org.syretec.torlelio.features.switchPage.data

import androidx.annotation.Keep
import app.blocker.prompts.CommonUtils
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

@Keep
data class RemovePartnerApiParam(
    val uid: String? = CommonUtils.getCurrentUser()?.uid,
    val friendEmail: String? = CommonUtils.decodeBase64(TorleLioAppSharePref.FRIENDEMAIL_SECRET),
    val email: String? = CommonUtils.getCurrentUser()?.email ?: "",
    val type: String? = "remove"
)
