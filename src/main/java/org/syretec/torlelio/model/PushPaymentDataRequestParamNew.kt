package org.syretec.torlelio.model

import androidx.annotation.Keep
import app.blocker.prompts.CommonUtils

/**
 * Unlike PushPaymentDataRequestParam, role is an Int here and there is no userUid field.
 */
@Keep
data class PushPaymentDataRequestParamNew(
    val role: Int? = null,
    val paymentMethod: String? = null,
    val planName: String? = null,
    val orderId: String? = null,
    val purchaseToken: String? = null,
    // Defaults to the signed-in user's id, or empty when nobody is signed in
    val uid: String = CommonUtils.getCurrentUser()?.uid ?: ""
)
