package org.syretec.torlelio.model

import androidx.annotation.Keep
import app.blocker.prompts.CommonUtils

@Keep
data class CreateStripeCustomerPortalNewParam(
    val customerId: String,
    // Defaults to the signed-in user's id, or empty when nobody is signed in
    val uid: String = CommonUtils.getCurrentUser()?.uid ?: ""
)
