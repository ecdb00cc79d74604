package purchase

/**
 * Why the purchase screen was opened: a new purchase or updating an existing subscription.
 */
enum class PurchaseOpenPurpose {
    OPEN_PURPOSE_PURCHASE,
    OPEN_PURPOSE_UPDATE_STRIPE,
    OPEN_PURPOSE_UPDATE_GOOGLE
}
