package org.syretec.torlelio.model

import androidx.annotation.Keep

/**
 * Kept unrenamed for serialization; lastName falls back to "TorleLio" when omitted.
 */
@Keep
data class SetUserNameOfUidNewParam(
    val uid: String,
    val firstName: String,
    val secretKey: String,
    val userName: String,
    val lastName: String = "TorleLio",
)
