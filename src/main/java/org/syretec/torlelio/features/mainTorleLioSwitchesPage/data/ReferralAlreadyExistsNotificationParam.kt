/*
 * Bundles the sender uid, receiver uid and receiver email into one immutable value.
 */
package org.syretec.torlelio.features.mainTorleLioSwitchesPage.data

import androidx.annotation.Keep

@Keep
data class ReferralAlreadyExistsNotificationParam(
    val senderUid: String,
    val receiverUid: String,
    val receiverEmail: String,
)
