package org.syretec.torlelio.features.newBlocklistWhitelistPage.data

import androidx.annotation.Keep

/**
 * status is the literal "success" on success; entries of data may be null.
 */
@Keep
data class NewGetWordActionApiResponse(
    val status: String? = null,
    val data: List<NewGetWordActionDataItem?>? = null,
    val message: String? = null
)
