package purchase

/**
 * Subscription levels: full premium and a lighter premium variant.
 */
enum class PlanTier {
    PREMIUM,
    PREMIUM_LITE
}
