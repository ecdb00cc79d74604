package org.syretec.torlelio.model

import androidx.annotation.Keep
import app.blocker.prompts.CommonUtils

/**
 * Defaults are evaluated per construction; an explicit null avatarImage stays null rather than
 * "avatarm_1".
 */
@Keep
data class SetUserNameParam(
    // Defaults to the signed-in Firebase user's id, or empty when nobody is signed in
    val uid: String? = CommonUtils.getCurrentUser()?.uid ?: "",
    val userName: String,
    val avatarImage: String? = "avatarm_1"
)
