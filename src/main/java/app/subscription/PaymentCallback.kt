/*
 * Ignores the success flag and message and calls manager.uploadPaymentData with a
 * LoginResultLambda wrapping its three constructor values.
 */
package app.subscription

class PaymentCallback(
    private val action: () -> Unit,
    private val manager: SubscriptionManager,
    private val onResult: ((Float) -> Unit)?
) : (Boolean, String) -> Unit {
    override fun invoke(success: Boolean, message: String) {
        manager.uploadPaymentData(LoginResultLambda(action, manager, onResult))
    }
}
