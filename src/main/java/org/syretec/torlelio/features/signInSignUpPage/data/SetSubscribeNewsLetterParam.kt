/*
 * Request body for the newsletter subscription call. Its defaults are read at construction, and
 * uid is null when no user is signed in.
 */
package org.syretec.torlelio.features.signInSignUpPage.data

import androidx.annotation.Keep
import app.blocker.prompts.CommonUtils
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

@Keep
data class SetSubscribeNewsLetterParam(
    val uid: String? = CommonUtils.getCurrentUser()?.uid,
    val status: Boolean? = TorleLioAppSharePref.IS_SUBSCRIBE_TO_NEWSLETTER
)
