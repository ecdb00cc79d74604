package app.list.item

/**
 * Common contract for list item data models.
 */
interface ListItemType {

    /**
     * Identifier of the view type used to display this item.
     */
    val itemType: Int
}
