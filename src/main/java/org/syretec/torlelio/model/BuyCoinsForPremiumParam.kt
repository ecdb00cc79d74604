/*
 * Carries a user id and a dollar amount, both as strings.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class BuyCoinsForPremiumParam(
    val uid: String,
    val amountInDollar: String
)
