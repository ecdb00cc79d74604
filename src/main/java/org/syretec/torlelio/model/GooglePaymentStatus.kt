/*
 * Every field defaults to null, so an instance can be built with no arguments.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class GooglePaymentStatus(
    val sku_id: String? = null,
    val purchase_token: String? = null,
    val package_name: String? = null
)
