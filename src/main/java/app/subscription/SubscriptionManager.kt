/*
 * Keeps the app's premium flags in TorleLioAppSharePref in step with stored purchase data and
 * backend subscription status. uploadPaymentData pushes a stored Google purchase token to the
 * backend, or saves it locally for an anonymous user. checkPremiumStatus and refreshPremiumStatus
 * start a backend user fetch and hand its result to lambda classes. handleSubscriptionStatus turns
 * a status response into stored SubscriptionStatusData, starts RevenueCat login and offerings
 * requests for Google payments, and then calls applyPremiumState. applyPremiumState is where
 * SUB_STATUS and SUB_STATUS_LITE are switched, and every Boolean handed to a callback here is the
 * OR of those two flags.
 */
package app.subscription

import belderel.TorleLioApiCalls
import app.analytics.AnalyticsLogger
import app.billing.LoginErrorHandler
import app.billing.LoginSuccessHandler
import app.billing.OfferingsErrorHandler
import app.billing.OfferingsSuccessHandler
import app.billing.PackageLookup
import app.billing.SyncPurchasesAction
import app.blocker.prompts.CommonUtils
import com.amplitude.api.Amplitude
import com.amplitude.api.Identify
import com.clevertap.android.sdk.CleverTapAPI
import com.google.gson.Gson
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.logInWith
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.AppLogger
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.model.AnonymousLoginPurchaseData
import org.syretec.torlelio.model.PushPaymentDataRequestParamNew
import org.syretec.torlelio.model.SubscriptionStatus
import org.syretec.torlelio.model.SubscriptionStatusData
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import org.joda.time.DateTime
import switches.SwitchRepository

class SubscriptionManager {

    /**
     * Used only by uploadPaymentData; checkPremiumStatus and refreshPremiumStatus construct their
     * own TorleLioApiCalls instead.
     */
    val subscriptionApi = TorleLioApiCalls()

    /**
     * Checks for a pending Google purchase token. If the user is logged in and
     * a purchase has been made (both plan name and token stored in SharedPrefs),
     * it sends the purchase data to the backend, or stores it locally for an
     * anonymous user. Invokes [callback] when done.
     */
    fun uploadPaymentData(callback: (Boolean, String) -> Unit) {
        val user = CommonUtils.currentUser
        if (user != null) {
            // Both the plan name and the token must be non-empty; if either is missing, or there
            // is no user, control falls through to the final callback(false, "").
            if (TorleLioAppSharePref.GOOGLE_PURCHASED_PLAN_NAME.isNotEmpty() &&
                TorleLioAppSharePref.GOOGLE_PURCHASED_SUBSCRIPTION_TOKEN.isNotEmpty()
            ) {
                AppLogger.log("OkHttp==>>callWebServiceSetPaymentData")
                // currentUser is read again here, and a null user counts as not anonymous because
                // of the == true comparison.
                if (CommonUtils.currentUser?.isAnonymous == true) {
                    // Falls back to an empty uid rather than failing if currentUser is null on
                    // this second read.
                    val uid = CommonUtils.currentUser?.uid ?: ""
                    val purchaseData = AnonymousLoginPurchaseData(
                        uid,
                        "google",
                        TorleLioAppSharePref.GOOGLE_PURCHASED_SUBSCRIPTION_TOKEN,
                        TorleLioAppSharePref.GOOGLE_PURCHASED_PLAN_NAME,
                        TorleLioAppSharePref.GOOGLE_PREIMUM_PALAN_PURCHASED_ORDER_ID
                    )
                    // An anonymous purchase is not sent to the backend; it is kept as JSON,
                    // overwriting any earlier stored value.
                    TorleLioAppSharePref.ANONYMOUS_LOGIN_PURCHASE_DATA = Gson().toJson(purchaseData)
                    AnalyticsLogger.logEvent(
                        "PurchasePremium",
                        AnalyticsLogger.buildClickParams("SubscribeViewModel", "anonymous_purchase_success")
                    )
                    Amplitude.getInstance().identify(Identify().set("anonymous_purchase_success", true))
                    // getDefaultInstance returns a nullable instance, and the safe call skips the
                    // profile push when it is null.
                    CleverTapAPI.getDefaultInstance(BlockerApplication.appContext())
                        ?.pushProfile(mapOf("anonymous_purchase_success" to true))
                    callback(false, "")
                } else {
                    val uid = CommonUtils.currentUser?.uid ?: ""
                    val params = PushPaymentDataRequestParamNew(
                        "1".toInt(),
                        "google",
                        TorleLioAppSharePref.GOOGLE_PURCHASED_PLAN_NAME,
                        TorleLioAppSharePref.GOOGLE_PREIMUM_PALAN_PURCHASED_ORDER_ID,
                        TorleLioAppSharePref.GOOGLE_PURCHASED_SUBSCRIPTION_TOKEN,
                        uid
                    )
                    // The send result is ignored: the callback gets (false, "") whether or not the
                    // request succeeded, and only when sendPaymentData invokes this lambda.
                    subscriptionApi.sendPaymentData(params) { success ->
                        callback(false, "")
                    }
                }
                // Returning here keeps the fallback callback below from firing a second time for
                // the same upload.
                return
            }
        }
        // Reached when there is no user or no stored purchase; every path through this method
        // passes false and an empty message.
        callback(false, "")
    }

    /**
     * Checks premium subscription status from the backend when a signed-in
     * user is present; otherwise reports 100 progress to [callback].
     */
    fun checkPremiumStatus(callback: ((Float) -> Unit)?) {
        // The user lookup runs in a GlobalScope coroutine on the IO dispatcher, so this method
        // returns at once and the no-user callback runs on an IO thread.
        GlobalScope.launch(Dispatchers.IO) {
            val uid = CommonUtils.currentUser?.uid
            // isNullOrEmpty treats a missing user and an empty uid the same way.
            if (uid.isNullOrEmpty()) {
                reportFullProgress(callback)
            } else {
                // Inside launch, this is the coroutine scope, so PremiumCheckLambda receives that
                // scope alongside the manager itself via this@SubscriptionManager.
                TorleLioApiCalls().fetchAndroidUser(
                    GlobalScope,
                    PremiumCheckLambda(this, this@SubscriptionManager, callback)
                )
            }
        }
    }

    /**
     * Processes the subscription status response from the backend.
     * If active: saves data to SharedPrefs, logs in to RevenueCat for Google
     * purchases and turns premium on.
     * If inactive: clears subscription data, records the event and turns premium off.
     * On a failed response the current local state is applied again.
     */
    fun handleSubscriptionStatus(statusResponse: SubscriptionStatus, callback: ((Boolean) -> Unit)?) {
        // Without a user nothing is written; callback gets the stored flags, e.g. SUB_STATUS false
        // and SUB_STATUS_LITE true gives true.
        if (CommonUtils.currentUser == null) {
            callback?.invoke(TorleLioAppSharePref.SUB_STATUS || TorleLioAppSharePref.SUB_STATUS_LITE)
            return
        }

        val isActive: Boolean
        val endDate: String
        val statusText: String

        // Only data equal to "active", ignoring case, counts as active; any other value maps to
        // "Canceled".
        if (statusResponse.data.equals("active", ignoreCase = true)) {
            endDate = statusResponse.endDate ?: ""
            statusText = "Active"
            isActive = true
        } else {
            endDate = statusResponse.endDate ?: ""
            statusText = "Canceled"
            isActive = false
        }

        // Nullable response fields become empty strings before the data object is built and later
        // serialized.
        val statusData = SubscriptionStatusData(
            isActive,
            endDate,
            statusResponse.planId ?: "",
            statusResponse.paymentMethod ?: "",
            statusText,
            statusResponse.displayPlan ?: "",
            statusResponse.displayStatus ?: "",
            statusResponse.stripeCustomerId ?: ""
        )

        // Ensure GOOGLE_PURCHASED_PLAN_NAME is set
        if (TorleLioAppSharePref.GOOGLE_PURCHASED_PLAN_NAME.isEmpty()) {
            // Filled before applyPremiumState runs, because that method picks the lite or full
            // tier from GOOGLE_PURCHASED_PLAN_NAME; an existing name is never replaced.
            TorleLioAppSharePref.GOOGLE_PURCHASED_PLAN_NAME = statusData.planId.orEmpty()
        }

        // status and data are checked separately: data decides active versus canceled, while
        // status decides whether stored state is changed at all.
        if (statusResponse.status.equals("success", ignoreCase = true)) {
            if (statusResponse.data.equals("active", ignoreCase = true)) {
                // Stored JSON is overwritten on every active response; the inactive branch clears
                // it to an empty string.
                TorleLioAppSharePref.SUB_STATUS_DATA = Gson().toJson(statusData)
                // RevenueCat login and the offerings lookup run only for Google payments; other
                // payment methods go straight to applyPremiumState.
                if (statusData.paymentMethod == "google") {
                    val planId = statusData.planId
                    val uid = CommonUtils.currentUser?.uid ?: ""
                    if (uid.isNotEmpty()) {
                        // The same SyncPurchasesAction, built from the plan id, is handed to both
                        // the error and success handlers of logInWith.
                        val callbackLambda = SyncPurchasesAction(planId)
                        if (uid.isEmpty()) {
                            callbackLambda(null)
                        } else {
                            Purchases.sharedInstance.logInWith(
                                uid,
                                LoginErrorHandler(callbackLambda),
                                LoginSuccessHandler(callbackLambda)
                            )
                        }
                    }

                    // The price and trial lookup runs only while at least one AppsFlyer flag is
                    // still false, e.g. purchase logged but trial not logged still runs it; once
                    // PurchaseEventLogger has set both, later active responses skip the offerings
                    // request.
                    if (statusData.planId?.isNotEmpty() == true &&
                        (!TorleLioAppSharePref.IS_APP_FLYER_PURCHES_EVENT_LOG ||
                                !TorleLioAppSharePref.IS_APP_FLYER_START_TRIAL_EVENT_LOG)
                    ) {
                        val planId = statusData.planId ?: ""
                        val callbackLambda = TrialPeriodCheck(planId)
                        // TrialPeriodCheck is wrapped in PackageLookup with the plan id, and both
                        // offerings handlers share that one PackageLookup.
                        val revenueCatCallback = PackageLookup(callbackLambda, planId)
                        Purchases.sharedInstance.getOfferingsWith(
                            OfferingsErrorHandler(revenueCatCallback),
                            OfferingsSuccessHandler(revenueCatCallback)
                        )
                    }
                }
                // The RevenueCat requests above complete asynchronously, so premium is turned on
                // here without waiting for them.
                applyPremiumState(this@SubscriptionManager, callback, true)
            } else {
                TorleLioAppSharePref.SUB_STATUS_DATA = ""
                // append adds to a list property, building a history of inactive detections, while
                // the set below keeps only the newest; each value is epoch millis and data joined
                // by an underscore, e.g. 1700000000000_canceled.
                Amplitude.getInstance().identify(
                    Identify().append("detect_inactive_premium", "${DateTime().millis}_${statusResponse.data}")
                )
                // A second DateTime is taken here, so this value can differ by a few milliseconds
                // from the appended one.
                val latestInactive = "${DateTime().millis}_${statusResponse.data}"
                Amplitude.getInstance().identify(Identify().set("detect_inactive_premium_latest", latestInactive))
                CleverTapAPI.getDefaultInstance(BlockerApplication.appContext())
                    ?.pushProfile(mapOf("detect_inactive_premium_latest" to latestInactive))
                applyPremiumState(this@SubscriptionManager, callback, false)
            }
            // Logged after both branches, so it shows either the new JSON or the empty string.
            AppLogger.log("SUB_STATUS_DATA==>>" + TorleLioAppSharePref.SUB_STATUS_DATA)
        } else {
            // Passing the current OR back in means a true value marks the plan tier again and a
            // false value runs the turn-off writes again.
            applyPremiumState(this@SubscriptionManager, callback, TorleLioAppSharePref.SUB_STATUS || TorleLioAppSharePref.SUB_STATUS_LITE)
        }
    }

    /**
     * Refreshes the premium subscription status from the backend.
     * If no user is logged in, returns current local status immediately.
     */
    fun refreshPremiumStatus(callback: (Boolean) -> Unit) {
        if (CommonUtils.currentUser != null) {
            // BooleanCallback adapts the plain callback to the nullable callback type that the
            // status lambda is given.
            val wrappedCallback = BooleanCallback(callback)
            AppLogger.log("callWebServiceGetAndroidUser==>>1")
            // Unlike checkPremiumStatus, fetchAndroidUser is called directly on the caller's
            // thread, with GlobalScope passed as the scope.
            TorleLioApiCalls().fetchAndroidUser(
                GlobalScope,
                SubscriptionStatusLambda(this, wrappedCallback)
            )
        } else {
            // Same OR of the two flags that applyPremiumState reports, computed without any
            // backend call.
            callback(TorleLioAppSharePref.SUB_STATUS || TorleLioAppSharePref.SUB_STATUS_LITE)
        }
    }

    /** Wraps a nullable callback and safely invokes it with the given value. */
    class BooleanCallback(private val callback: ((Boolean) -> Unit)?) : (Boolean) -> Unit {
        override fun invoke(value: Boolean) {
            callback?.invoke(value)
        }
    }

    /**
     * Members of this named companion are called without a prefix inside the class, as
     * handleSubscriptionStatus and checkPremiumStatus do.
     */
    companion object PremiumStatusCheck {
        /**
         * Applies the premium state to SharedPrefs and reports the result.
         * If turning on, marks the correct plan tier (lite vs full).
         * If turning off, clears the lite and new-user flags.
         */
        fun applyPremiumState(manager: SubscriptionManager, callback: ((Boolean) -> Unit)?, isPremium: Boolean) {
            if (isPremium) {
                // The tier is chosen by a case-sensitive substring test: "premium_lite_monthly_v2"
                // takes this branch and sets only SUB_STATUS_LITE, while "premium_monthly" takes
                // the else branch.
                if (TorleLioAppSharePref.GOOGLE_PURCHASED_PLAN_NAME.contains("premium_lite_monthly", false)) {
                    TorleLioAppSharePref.SUB_STATUS_LITE = true
                    Amplitude.getInstance().identify(Identify().set("premium_lite_active", true))
                    CleverTapAPI.getDefaultInstance(BlockerApplication.appContext())
                        ?.pushProfile(mapOf("premium_lite_active" to true))
                } else {
                    // Full premium sets SUB_STATUS and clears SUB_STATUS_LITE, so both flags are
                    // never left true by this branch.
                    TorleLioAppSharePref.SUB_STATUS = true
                    TorleLioAppSharePref.SUB_STATUS_LITE = false
                    Amplitude.getInstance().identify(Identify().set("premium_active", true))
                    CleverTapAPI.getDefaultInstance(BlockerApplication.appContext())
                        ?.pushProfile(mapOf("premium_active" to true))
                }
            } else {
                // This branch writes only SUB_STATUS_LITE and IS_NEW_USER_FROM_FIREBASE among the
                // stored flags, alongside the analytics profile updates.
                Amplitude.getInstance().identify(Identify().set("premium_active", false))
                CleverTapAPI.getDefaultInstance(BlockerApplication.appContext())
                    ?.pushProfile(mapOf("premium_active" to false))
                AppLogger.log("turnOfPremiumPlans==initSubScriptionExpiration==>>false")
                SwitchRepository()
                TorleLioAppSharePref.SUB_STATUS_LITE = false
                TorleLioAppSharePref.IS_NEW_USER_FROM_FIREBASE = false
            }
            // Reports the stored flags as they stand after the writes above rather than the
            // isPremium argument itself.
            callback?.invoke(TorleLioAppSharePref.SUB_STATUS || TorleLioAppSharePref.SUB_STATUS_LITE)
        }

        /** Shorthand: reports 100% progress when there is no logged-in user to check. */
        fun reportFullProgress(callback: ((Float) -> Unit)?) {
            // A null callback makes this a no-op; 100.0f marks the check as complete.
            callback?.invoke(100.0f)
        }
    }
}
