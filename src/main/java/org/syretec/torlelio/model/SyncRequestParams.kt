package org.syretec.torlelio.model

import androidx.annotation.Keep
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

/**
 * Carries no uid: the requests are looked up by the ids this device raised, read at construction.
 */
@Keep
data class SyncRequestParams(
    val requestIds: List<String> = TorleLioAppSharePref.FRIEND_REQUEST_IDS.toList()
)
