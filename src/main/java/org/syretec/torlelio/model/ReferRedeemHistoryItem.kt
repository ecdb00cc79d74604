/*
 * Holds one history entry: a coin count, a name, a Long timestamp and a nullable notification flag
 * that defaults to false.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class ReferRedeemHistoryItem(val coins: Int,
                                  val name: String,
                                  val needToSendNotification: Boolean? = false,
                                  val timeStamp: Long) {
}
