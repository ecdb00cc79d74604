/*
 * Holds coin totals, activity counters and a Long expiry value as plain numbers; only the nested
 * history may be null.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class ReferRedeemData(
    val data: Boolean,
    val totalEarnCoin: Int,
    val totalRedeemCoin: Int,
    val premiumPlanExpireDate: Long,
    val offerwallCount: Int,
    val postUploadCount: Int,
    val likesOnUserPosts: Int,
    val referByAndRedeemHistory: ReferByAndRedeemHistory?,
    val rewardedVideoCount: Int
)
