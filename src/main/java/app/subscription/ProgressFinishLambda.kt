/*
 * Ends a progress sequence by passing the callback to reportFullProgress, whatever Boolean
 * arrives.
 */
package app.subscription

class ProgressFinishLambda(private val callback: ((Float) -> Unit)?) : (Boolean) -> Unit {
    override operator fun invoke(ignored: Boolean) {
        SubscriptionManager.PremiumStatusCheck.reportFullProgress(callback)
    }
}
