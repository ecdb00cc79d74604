/*
 * Holds one purchase record: country, price and currency, and the purchase or renewal timing as
 * text.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class PurchaseHistoryData(
    val countryCode: String,
    val lastPurchaseOrRenewalDate: String,
    val nameOfCountry: String,
    val priceAmount: Double,
    val priceCurrencyCode: String,
    val symbolOfCurrency: String,
    val timeSinceLastPurchase: String
)
