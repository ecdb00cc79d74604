/*
 * Carries a user id and a role as two required strings, with no defaults.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class GetReferByAndRedeemHistoryApiParam(
    val userId: String,
    val role: String
)
