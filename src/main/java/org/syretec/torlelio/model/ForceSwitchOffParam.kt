/*
 * Request arguments that name a switch and carry a flag for the signed-in user.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep
import app.blocker.prompts.CommonUtils

/**
 * uid is read from the current user each time an instance is built, falling back to an empty
 * string when no user is signed in.
 */
@Keep
data class ForceSwitchOffParam(
    val uid: String = CommonUtils.getCurrentUser()?.uid ?: "",
    val switchName: String = "forceBuddyRemove",
    val flag: Boolean = false,
    val secretKey: String = "YOUR_SECRET_KEY"
)
