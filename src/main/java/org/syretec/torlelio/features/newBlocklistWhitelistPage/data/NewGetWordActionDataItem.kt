package org.syretec.torlelio.features.newBlocklistWhitelistPage.data

import androidx.annotation.Keep

/**
 * One keyword, website or app entry of the user's lists. type is a FilterOption type value
 * (block, whitelist, newInstall, inAppBrowser) and category a FilterOption category value.
 */
@Keep
data class NewGetWordActionDataItem(
    val _id: String? = null,
    val type: String? = null,
    val category: String? = null,
    val name: String? = null,
    val packageName: String? = null,
    val __v: Int? = null,
    val uid: String? = null
)
