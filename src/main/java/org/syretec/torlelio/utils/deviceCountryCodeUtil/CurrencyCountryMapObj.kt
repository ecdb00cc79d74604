/*
 * Pairs a country code with a currency code that may be absent.
 */
package org.syretec.torlelio.utils.deviceCountryCodeUtil

import androidx.annotation.Keep

@Keep
data class CurrencyCountryMapObj(val countryCode: String, val currencyCode: String?)
