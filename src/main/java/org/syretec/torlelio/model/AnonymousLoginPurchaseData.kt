/*
 * Bundles an anonymous user id with one purchase's payment method, token, plan and order id.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class AnonymousLoginPurchaseData(
    val anonymousUid: String,
    val paymentMethod: String,
    val subscriptionToken: String,
    val planName: String,
    val orderId: String
)
