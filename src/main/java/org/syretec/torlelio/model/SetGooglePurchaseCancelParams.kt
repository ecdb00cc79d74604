/*
 * Pairs a subscription id with its token; both are required, non-null strings.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class SetGooglePurchaseCancelParams(
    val subscriptionId: String,
    val token: String
)
