/*
 * Immutable settings item with id, name and icon; @Keep prevents shrinking.
 */
package org.syretec.torlelio.features.newTorleLioSettingActivity.data

import androidx.annotation.Keep

@Keep
data class NewTorleLioSettingItemModel(
    val itemId: Int,
    val itemName: String,
    val itemIcon: Int
)
