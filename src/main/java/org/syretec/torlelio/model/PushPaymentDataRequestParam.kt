package org.syretec.torlelio.model

import androidx.annotation.Keep
import app.blocker.prompts.CommonUtils

/**
 * The uid default is read once, when each instance is built; a later sign-in won't update it.
 */
@Keep
data class PushPaymentDataRequestParam(
    val userUid: String? = null,
    val role: String? = null,
    val paymentMethod: String? = null,
    val planName: String? = null,
    val orderId: String? = null,
    val purchaseToken: String? = null,
    // Defaults to the signed-in user's id, or empty when nobody is signed in
    val uid: String = CommonUtils.getCurrentUser()?.uid ?: ""
)
