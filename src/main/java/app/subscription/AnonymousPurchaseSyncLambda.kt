/*
 * Runs after a premium-status refresh and, only when the stored flags show no subscription,
 * uploads a purchase recorded during anonymous sign-in under the current non-anonymous user's uid.
 * Progress goes to the optional callback: 75 before the attempt, then reportFullProgress through
 * the CompletionLambda held by PaymentCallback. The refreshed argument is never read; only the
 * shared-preference flags decide the branch.
 */
package app.subscription

import app.blocker.prompts.CommonUtils
import app.purchase.PurchaseResultCallback
import org.syretec.torlelio.model.AnonymousLoginPurchaseData
import org.syretec.torlelio.model.PushPaymentDataRequestParamNew
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

class AnonymousPurchaseSyncLambda(
    private val owner: SubscriptionManager,
    private val callback: ((Float) -> Unit)?,
) : (Boolean) -> Unit {
    override operator fun invoke(refreshed: Boolean) {
        // Either the full or the lite flag counts as subscribed, and then nothing is uploaded.
        if (TorleLioAppSharePref.SUB_STATUS || TorleLioAppSharePref.SUB_STATUS_LITE) {
            SubscriptionManager.PremiumStatusCheck.reportFullProgress(callback)
        } else {
            callback?.invoke(75F)
            val completion = CompletionLambda(callback)
            val paymentCallback = PaymentCallback(completion, owner, callback)
            // An upload needs stored purchase JSON and a current user who is not anonymous.
            // Otherwise paymentCallback gets (false, "") directly, so the chain still reaches its
            // completion.
            if (TorleLioAppSharePref.ANONYMOUS_LOGIN_PURCHASE_DATA.isNotEmpty() && CommonUtils.getCurrentUser() != null && !CommonUtils.getCurrentUser()!!.isAnonymous) {
                val anonymousLoginPurchaseData = if (TorleLioAppSharePref.ANONYMOUS_LOGIN_PURCHASE_DATA.isNotEmpty()) CommonUtils.fromJson(
                    AnonymousLoginPurchaseData::class.java,
                    TorleLioAppSharePref.ANONYMOUS_LOGIN_PURCHASE_DATA
                )
                else null

                if (anonymousLoginPurchaseData != null) {
                    val pushPaymentDataRequestParam = PushPaymentDataRequestParamNew(
                        role = "1".toInt(),
                        paymentMethod = anonymousLoginPurchaseData.paymentMethod,
                        planName = anonymousLoginPurchaseData.planName,
                        orderId = anonymousLoginPurchaseData.orderId,
                        purchaseToken = anonymousLoginPurchaseData.subscriptionToken,
                        uid = CommonUtils.getCurrentUser()!!.uid
                    )
                    // PurchaseResultCallback wraps paymentCallback, so the server reply is routed
                    // into the same callback as the skipped cases.
                    owner.subscriptionApi.pushPaymentDataNew(
                        pushPaymentDataRequestParam,
                        PurchaseResultCallback(paymentCallback)
                    )
                } else {
                    // A null parse result is handled the same way as a missing record.
                    paymentCallback.invoke(false, "")
                }
            } else {
                paymentCallback.invoke(false, "")
            }
        }
    }
}
