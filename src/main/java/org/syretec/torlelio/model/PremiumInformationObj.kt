/*
 * Groups a premium subscription's status, payment details, plan names and optional free-trial
 * start as nullable values.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class PremiumInformationObj(
    val premiumStatus: String?,
    val paymentMethod: String?,
    val purchaseToken: String?,
    val planName: String?,
    val commonDisplayPlan: String?,
    val free_trial_start: Long?,
)
