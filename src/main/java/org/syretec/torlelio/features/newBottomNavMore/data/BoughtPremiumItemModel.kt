/*
 * A list row for a bought premium item: a name tag and a count tag, plus a PremiumItemType that
 * supplies the row's view type.
 */
package org.syretec.torlelio.features.newBottomNavMore.data

import androidx.annotation.Keep
import app.list.item.ListItemType
import app.premium.items.PremiumItemType

@Keep
data class BoughtPremiumItemModel(
    val viewType: PremiumItemType,
    val itemNameTag: String,
    val itemCountTag: String,
): ListItemType {
    /**
     * Every row with the same PremiumItemType reports the same view type.
     */
    override val itemType: Int get() {
        return viewType.value
    }

}
