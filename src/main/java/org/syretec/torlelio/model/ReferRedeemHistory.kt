/*
 * Envelope pairing a required ReferRedeemData payload with a message and an integer status.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class ReferRedeemHistory (
    val data: ReferRedeemData,
    val message: String,
    val status: Int
)
