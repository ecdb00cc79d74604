/*
 * Wraps one nullable status string, which is null when built without arguments.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class PushPaymentDataSuccessStatusNew(
    val status: String? = null
)
