package org.syretec.torlelio.features.newBlocklistWhitelistPage.data

import androidx.annotation.Keep

/**
 * With only uid set, this asks for the user's whole list; with an action it adds or removes one
 * entry.
 */
@Keep
data class NewSetWordActionParams(
    val uid: String,
    val action: String? = null,
    val type: String? = null,
    val category: String? = null,
    val name: String? = null,
    val packageName: String? = null,
    val _id: String? = null
)
