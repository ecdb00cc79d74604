package org.syretec.torlelio.model

import androidx.annotation.Keep

/**
 * A subscription status reply: status is the call outcome ("success"), data the premium status
 * ("active" or anything else).
 */
@Keep
data class SubscriptionStatus(
    val data: String? = null,
    val status: String? = null,
    val endDate: String? = null,
    val planId: String? = null,
    val paymentMethod: String? = null,
    val displayPlan: String? = null,
    val displayStatus: String? = null,
    val stripeCustomerId: String? = null,
    val freeTrialStart: String? = null,
    val purchaseToken: String? = null
)
