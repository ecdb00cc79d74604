/*
 * Ignores the success flag and message of a payment upload and always refreshes premium status,
 * then continues with AnonymousPurchaseSyncLambda.
 */
package app.subscription

class ProgressRetryLambda(
    private val owner: SubscriptionManager,
    private val callback: ((Float) -> Unit)?,
) : (Boolean, String) -> Unit {
    override operator fun invoke(success: Boolean, message: String) {
        val onProgress = callback
        val manager = owner
        manager.refreshPremiumStatus(AnonymousPurchaseSyncLambda(manager, onProgress))
    }
}
