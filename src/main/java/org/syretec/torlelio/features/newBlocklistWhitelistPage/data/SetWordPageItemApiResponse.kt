package org.syretec.torlelio.features.newBlocklistWhitelistPage.data

import androidx.annotation.Keep

/**
 * status is the literal "success" on success.
 */
@Keep
data class SetWordPageItemApiResponse(
    val status: String? = null,
    val data: String? = null,
    val message: String? = null
)
