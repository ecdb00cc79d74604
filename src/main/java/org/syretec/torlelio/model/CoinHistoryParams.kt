package org.syretec.torlelio.model

import androidx.annotation.Keep
import app.blocker.prompts.CommonUtils

/**
 * The uid default is read at each construction and is empty when no user is signed in.
 */
@Keep
data class CoinHistoryParams(
    val uid: String = CommonUtils.getCurrentUser()?.uid ?: ""
)
