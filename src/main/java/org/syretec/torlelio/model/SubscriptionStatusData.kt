package org.syretec.torlelio.model

import androidx.annotation.Keep

/**
 * The subscription as last reported by the backend, kept as JSON in SUB_STATUS_DATA. status is the
 * display text ("Active" or "Canceled"); isActive carries the same fact as a flag.
 */
@Keep
data class SubscriptionStatusData(
    val isActive: Boolean = false,
    val endDate: String? = null,
    val planId: String? = null,
    val paymentMethod: String? = null,
    val status: String? = null,
    val displayPlan: String? = null,
    val displayStatus: String? = null,
    val stripeCustomerId: String? = null
)
