/*
 * One entry of SyncLinkDataOwnBuddyFlow.data, which wraps a single Android value.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class SyncLinkDataOwnBuddyFlowAndroid(
    val android: Android
)
