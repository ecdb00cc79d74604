/*
 * Holds one entry of the more list: an id, a name and an integer icon.
 */
package org.syretec.torlelio.features.newBottomNavMore.data

import androidx.annotation.Keep

@Keep
data class NewBottomNavigationMoreItemModel(
    val itemId: Int,
    val itemName: String,
    val itemIcon: Int,
)
