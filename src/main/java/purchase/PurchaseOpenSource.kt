package purchase

/**
 * Where the purchase screen was opened from.
 */
enum class PurchaseOpenSource {
    OPEN_FROM_SWITCH_PAGE,
    OTHER
}
