/*
 * Enumerates four premium item kinds, each paired with a fixed integer value.
 */
package app.premium.items

enum class PremiumItemType(val value: Int) {
    PREMIUM_ICON_TAG(1),
    DATA_ITEMS(2),
    ACTION_BUTTON(3),
    SPACE_BETWEEN_VIEW(4)
}
