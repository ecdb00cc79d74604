/*
 * Groups a sender's uid, user name, FCM token, currency and country into one parameter object.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

/**
 * Only senderUserName is a var, so it can be reassigned after construction while the other fields
 * stay fixed.
 */
@Keep
data class ReferalSenderInviteParam(val senderUid: String,
                                    var senderUserName: String,
                                    val senderFcmToken: String,
                                    val senderCurrency: String,
                                    val senderCountry: String) {
}
