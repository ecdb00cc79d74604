/*
 * Request arguments that carry a status flag for the signed-in user.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep
import app.blocker.prompts.CommonUtils

/**
 * uid is taken from the current user at construction, and status defaults to false.
 */
@Keep
data class ForceTurnOffPuParam(
    val uid: String = CommonUtils.getCurrentUser()?.uid ?: "",
    val status: Boolean = false
)
