package app.list.item

/**
 * A list item that can act as a section header.
 */
interface HeaderListItem : ListItemType {

    /**
     * Whether this item is a header.
     *
     * @return True if this item represents a header, false if it is a standard content item.
     */
    val isHeader: Boolean
}
