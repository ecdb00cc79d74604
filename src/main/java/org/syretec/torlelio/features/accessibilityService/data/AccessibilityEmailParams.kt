/*
 * Carries user and friend details for an email. The uid and email come from the current user or
 * are empty, and friendEmail is base64-decoded from a stored preference at construction.
 */
package org.syretec.torlelio.features.accessibilityService.data

import androidx.annotation.Keep
import app.blocker.prompts.CommonUtils
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

@Keep
data class AccessibilityEmailParams(
    var uid: String? = CommonUtils.currentUser?.uid ?: "",
    var email: String? = CommonUtils.currentUser?.email ?: "",
    var friendEmail: String? = CommonUtils.decodeBase64(TorleLioAppSharePref.FRIENDEMAIL_SECRET),
    var type: String? = "",
    var verificationCode: String? = "",
    var friendName: String? = ""
)
