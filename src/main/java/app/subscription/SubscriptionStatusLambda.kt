/*
 * Turns a server user-data reply into a SubscriptionStatus and passes it, with the result
 * callback, to handleSubscriptionStatus. If the reply, its data or its premium record is missing,
 * that step is skipped and the stored flags are reported instead: true when either the full or
 * lite flag is set.
 */
package app.subscription

import org.syretec.torlelio.model.TorleLioUserData
import org.syretec.torlelio.model.SubscriptionStatus
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

class SubscriptionStatusLambda(
    private val owner: SubscriptionManager,
    private val callback: ((Boolean) -> Unit)?
) : (TorleLioUserData?) -> Unit {
    override operator fun invoke(data: TorleLioUserData?) {
        val onResult = callback
        val userData = data?.data
        val premiumInformation = userData?.premiumInformation
        if (data != null && userData != null && premiumInformation != null) {
            // premiumStatus fills both the first constructor argument and displayStatus.
            val it = SubscriptionStatus(
                premiumInformation.premiumStatus,
                status = data.status,
                freeTrialStart = "${(data.data.premiumInformation?.free_trial_start
                    ?: 0L)}",
                planId = premiumInformation.planName,
                paymentMethod = premiumInformation.paymentMethod,
                displayPlan = premiumInformation.commonDisplayPlan,
                displayStatus = premiumInformation.premiumStatus,
                purchaseToken = data.data.premiumInformation?.purchaseToken
            )
            owner.handleSubscriptionStatus(it, onResult)
        } else {
            onResult?.invoke(TorleLioAppSharePref.SUB_STATUS || TorleLioAppSharePref.SUB_STATUS_LITE)
        }
    }
}
