/*
 * A no-argument completion that hands the progress callback to reportFullProgress.
 */
package app.subscription

class CompletionLambda(private val callback: ((Float) -> Unit)?) : () -> Unit {
    override operator fun invoke() {
        SubscriptionManager.PremiumStatusCheck.reportFullProgress(callback)
    }
}
