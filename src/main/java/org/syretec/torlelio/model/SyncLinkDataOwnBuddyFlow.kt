package org.syretec.torlelio.model

import androidx.annotation.Keep

/**
 * status is an Int here; 200 means data holds the pending links.
 */
@Keep
data class SyncLinkDataOwnBuddyFlow(
    val status: Int? = null,
    val data: List<SyncLinkDataOwnBuddyFlowAndroid>? = null,
    val message: String? = null
)
