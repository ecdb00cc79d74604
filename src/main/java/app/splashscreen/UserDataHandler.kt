/*
 * Reacts to fetched user data with the scope, store and callback fixed at construction. When
 * premium information is present, it builds a subscription status and routes either a premium
 * check or that status to the store's dispatcher. In every case, including null data, it then
 * passes the data through callWithDelay to the callback.
 */
package app.splashscreen

import kotlinx.coroutines.CoroutineScope
import org.syretec.torlelio.model.TorleLioUserData
import org.syretec.torlelio.model.SubscriptionStatus

/**
 * Stores the subscription status from the fetched user data, then hands the data on to the callback.
 */
class UserDataHandler : Function1<TorleLioUserData?, Unit> {
    private val scope: CoroutineScope
    private val store: UserDataStore
    private val callback: Function1<TorleLioUserData?, Unit>

    constructor(
        scope: CoroutineScope,
        store: UserDataStore,
        callback: Function1<TorleLioUserData?, Unit>,
    ) {
        this.scope = scope
        this.store = store
        this.callback = callback
    }

    override fun invoke(data: TorleLioUserData?) {
        // All three levels must be non-null before any premium field is read. Otherwise the
        // dispatcher is skipped entirely.
        val premiumInformationNotNull =
            data != null &&
                data.data != null &&
                data.data.premiumInformation != null
        if (premiumInformationNotNull) {
            // A missing trial start becomes the text "0", while 1700 becomes "1700".
            val status =
                SubscriptionStatus(
                    data = data.data.premiumInformation.premiumStatus,
                    status = data.status,
                    freeTrialStart = (data.data.premiumInformation.free_trial_start ?: 0L).toString(),
                    planId = data.data.premiumInformation.planName,
                    displayPlan = data.data.premiumInformation.commonDisplayPlan,
                    paymentMethod = data.data.premiumInformation.paymentMethod,
                    endDate = data.data.premiumInformation.premiumStatus,
                    purchaseToken = data.data.premiumInformation.purchaseToken,
                )

            // Both conditions must hold: the payment method is exactly "google" and the plan name
            // equals the purchase token.
            val shouldSetProgress =
                data.data.premiumInformation.paymentMethod == "google" &&
                    data.data.premiumInformation.planName == data.data.premiumInformation.purchaseToken

            // In this branch the built status goes unused and only the premium check runs.
            if (shouldSetProgress) {
                store.dispatcher.checkPremiumStatus(NoOpFloatLambda)
            } else {
                store.dispatcher.handleSubscriptionStatus(status, NoOpBooleanLambda)
            }
        }

        // The Boolean supplied by callWithDelay is ignored, so the callback always receives the
        // original data.
        val callbackComplete: Function1<Boolean, Unit> = { newUser -> callback(data) }
        callWithDelay(scope, data, callbackComplete)
    }
}
