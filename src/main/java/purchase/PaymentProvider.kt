package purchase

/**
 * Payment channels through which a purchase can be made.
 */
enum class PaymentProvider {
    GOOGLE,
    STRIPE,
    SAMSUNG
}
