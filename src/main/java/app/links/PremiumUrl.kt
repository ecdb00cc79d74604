/*
 * Holds web addresses for coin packs, a document, premium plans of several lengths and a payment
 * confirmation page, each read through value.
 */
package app.links

enum class PremiumUrl(val value: String) {
    COINS_1000("https://premium.filterapp.example/1000-coins/"),
    COINS_500("https://premium.filterapp.example/500-coins/"),
    COINS_100("https://premium.filterapp.example/100-coins/"),
    RRM_PDF("https://premium.filterapp.example/rrm-pdf/"),
    PREMIUM_LIFETIME("https://premium.filterapp.example/lifetime-plan-app/"),
    PREMIUM_ANNUAL(
        "https://premium.filterapp.example/annual-plan-app/"
    ),
    PREMIUM_SIX_MONTH(
        "https://premium.filterapp.example/6-months/"
    ),
    PREMIUM_THREE_MONTH(
        "https://premium.filterapp.example/3-months/"
    ),
    PREMIUM_ONE_MONTH(
        "https://premium.filterapp.example/1-months/"
    ),
    /**
     * A lite monthly plan with its own page, separate from PREMIUM_ONE_MONTH.
     */
    PREMIUM_MONTHLY_LITE(
        "https://premium.filterapp.example/month-premium-lite/"
    ),
    /**
     * Names a confirmation page rather than something to buy.
     */
    PAYMENT_CONFIRM(
        "https://premium.filterapp.example/payment-confirmation/"
    )
}
