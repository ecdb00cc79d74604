package purchase

/**
 * Identifiers of purchasable items: subscription periods, one-off lifetime access, consultations,
 * coin packs, and experiment plans.
 */
enum class ProductId {
    WEEKLY,
    HALF_MONTH,
    MONTHLY,
    MONTHLY_LITE,
    MONTHLY_GOLD,
    THREE_MONTH,
    SIX_MONTH,
    ANNUAL,
    LIFETIME,
    CONSULTATION_ALL_TIME,
    CONSULTATION_TEXT,
    CONSULTATION_VIDEO,
    COIN_100,
    COIN_500,
    COIN_1000,
    PDF_REBOOT_NOW,
    ANNUAL_PLAN_REDUCED_EXPERIMENT,
    INTRO_ANNUAL_PLAN
}
