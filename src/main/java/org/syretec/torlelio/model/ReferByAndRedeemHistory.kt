/*
 * Pairs two mutable string-keyed maps of ReferRedeemHistoryItem values, and neither map may be
 * null.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

import java.util.HashMap

@Keep
data class ReferByAndRedeemHistory(
    val coinRedeemHistory: HashMap<String, ReferRedeemHistoryItem>,
    val referBy: HashMap<String, ReferRedeemHistoryItem>
)
