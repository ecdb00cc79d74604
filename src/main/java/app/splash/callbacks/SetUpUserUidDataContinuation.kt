/*
 * Copies a fetched user record into local preferences and starts follow-up work. When user data is
 * present, it stores subscription, block-count, redirect, article and partner settings, then
 * triggers notification processing and any forced partner removal. Work started on GlobalScope
 * runs without being awaited. With or without user data, it registers the signed-in email with
 * Amplitude. Afterwards it reports true through the optional callback.
 */
package app.splash.callbacks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import app.blocker.prompts.CommonUtils
import app.callbacks.FcmTokenListener
import switches.SwitchRepository
import belderel.TorleLioApiCalls
import belderel.ForceSwitchOffCoroutine
import belderel.removePartnerCoroutine
import wordactions.WordActionUtils
import com.amplitude.api.Amplitude
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.launch
import org.syretec.torlelio.model.TorleLioUserData
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

/**
 * Holds the scope, record and callback for one run; instances are meant to be called like a
 * function through the suspend invoke operator.
 */
class SetUpUserUidDataContinuation(
    val scope: CoroutineScope,
    val userData: TorleLioUserData?,
    val onComplete: ((Boolean) -> Unit)?
) {
    suspend operator fun invoke() {
        // Device info is sent first, even when userData is null.
        CommonUtils.setDeviceInfoToFb(scope)
        userData?.let { userData ->
            val newArticles = HashSet<String>().apply {
                userData.data?.common_device_details?.articleReadCount?.articleList?.let { articles ->
                    articles.forEach { article -> article?.let { add(it) } }
                }
            }
            // joinToString uses ", " by default, which the split below relies on; for example,
            // {"a","b"} becomes "a, b" and splits back into ["a","b"].
            val articleList = newArticles.joinToString()

            val blockedCount = userData.data?.common_device_details?.blockCount ?: 0
            val blockSettingCount = userData.data?.common_device_details?.blockSettingCount ?: 0
            val redirectUrl = userData.data?.common_device_details?.bwRedirectUrl
            val customizeMessage = userData.data?.common_device_details?.bwCustomMessage
            val vpnNotificationCustomMessage = userData.data?.common_device_details?.vpnNotificationCustomMessage
            val partnerEmail = userData.data?.accountabilityPartner ?: ""
            val paymentMethod = userData.data?.premiumInformation?.paymentMethod ?: ""
            val purchaseToken = userData.data?.premiumInformation?.purchaseToken ?: ""
            val freeTrialTime = userData.data?.premiumInformation?.free_trial_start ?: 0L
            // A token that is already stored locally is kept; the server token is copied only when
            // none is stored and the payment method is "google".
            if (TorleLioAppSharePref.GOOGLE_PURCHASED_SUBSCRIPTION_TOKEN.isEmpty()) {
                if(paymentMethod == "google") {
                    TorleLioAppSharePref.GOOGLE_PURCHASED_SUBSCRIPTION_TOKEN = purchaseToken
                }
            }
            // Gets the free-trial start, or 0 when the record has none.
            TorleLioAppSharePref.PREMIUM_SUB_EXPIRE_DATE = freeTrialTime

            TorleLioAppSharePref.BLOCK_COUNT = blockedCount
            TorleLioAppSharePref.BLOCK_SETTING_COUNT = blockSettingCount

            //Custom redirectUrl or redirectMessage Premium Feature
            val isPremiumUser = TorleLioAppSharePref.SUB_STATUS
            // Only premium users keep a custom redirect URL; an empty or missing URL, or a
            // non-premium user, falls back to googleDomain.
            if (isPremiumUser) {
                if (!redirectUrl.isNullOrEmpty()) {
                    TorleLioAppSharePref.REDIRECT_CUSTOM_URL = redirectUrl
                } else {
                    TorleLioAppSharePref.REDIRECT_CUSTOM_URL = CommonUtils.googleDomain
                }
                // A null message leaves the previous stored value untouched, while an empty string
                // overwrites it.
                if (customizeMessage != null) {
                    TorleLioAppSharePref.BLOCK_WINDOW_CUSTOM_MESSAGE = customizeMessage
                }
                if (vpnNotificationCustomMessage != null) {
                    TorleLioAppSharePref.VPN_NOTIFICATION_CUSTOM_MESSAGE = vpnNotificationCustomMessage
                }
            } else {
                TorleLioAppSharePref.REDIRECT_CUSTOM_URL = CommonUtils.googleDomain
            }

            // The empty check matters because splitting "" would yield one empty element, which
            // would then be added as an article.
            val articles: Array<String> = if (articleList.isEmpty()) emptyArray() else articleList.split(", ").toTypedArray()
            for (word in articles) {
                // Only ids not already present are appended, so repeated runs don't duplicate
                // entries.
                if (!TorleLioAppSharePref.ARTICLE_READ_COUNT.contains(word)) {
                    TorleLioAppSharePref.ARTICLE_READ_COUNT.add(word)
                }
            }

            // A partner email from the server wins: it is normalized, Base64-encoded and stored,
            // the own-flow mode is cleared, and the partner switch goes on.
            if (partnerEmail.isNotEmpty()) {
                TorleLioAppSharePref.FRIENDEMAIL_SECRET =
                    CommonUtils.encodeBase64(CommonUtils.normalizeEmail(partnerEmail))
                TorleLioAppSharePref.ACCESSIBILITY_PARTNER_OWN_FLOW_PREFERENCE = ""
                SwitchRepository().setPrefAndFirebaseValueStatus(
                    GlobalScope, true,
                    "swAccountabilityPartner", ""
                )
            }

            // This block runs only when no partner mode was set, so a partner email stored above
            // skips it.
            if (TorleLioAppSharePref.ACCESSIBILITY_PARTNER_OWN_FLOW_PREFERENCE.isEmpty() &&
                TorleLioAppSharePref.FRIENDEMAIL_SECRET.isEmpty()
            ) {
                CommonUtils.getCurrentUser()?.email?.let { email ->
                    if (email.isNotEmpty()) {
                        // The default "longSentences" mode is applied once; the flag stops later
                        // runs from reapplying it.
                        if (!TorleLioAppSharePref.IS_FIRST_TIME_LONG_SENTENCE_SET) {
                            TorleLioAppSharePref.ACCESSIBILITY_PARTNER_OWN_FLOW_PREFERENCE =
                                "longSentences"
                            SwitchRepository().setPrefAndFirebaseValueStatus(
                                GlobalScope, true,
                                "swAccountabilityPartner", ""
                            )
                            TorleLioAppSharePref.IS_FIRST_TIME_LONG_SENTENCE_SET = true
                        }
                    }
                }
            }

            // Only a non-empty server name replaces the stored chat username.
            if (!userData.data?.userName.isNullOrEmpty()) {
                TorleLioAppSharePref.CHAT_USERNAME = userData.data?.userName ?: ""
            }

            // These two flags are reset to false on every run that has user data.
            if (TorleLioAppSharePref.ONE_DAY_BIND_ADMIN) {
                TorleLioAppSharePref.ONE_DAY_BIND_ADMIN = false
            }

            if (TorleLioAppSharePref.IN_APP_BROWSER_BLOCKING_SWITCH_STATUS) {
                TorleLioAppSharePref.IN_APP_BROWSER_BLOCKING_SWITCH_STATUS = false
            }
            val torleLioApiCalls = TorleLioApiCalls()
            torleLioApiCalls.processApproveRejectNotifications()
            // Missing force-switch data counts as false.
            val forceBuddyRemove = userData.data?.forceSwitches?.forceBuddyRemove ?: false
            if(forceBuddyRemove) {
                //Force clear partner
                // Accountability Buddy Remove
                GlobalScope.launch(
                    Dispatchers.IO,
                    block = { removePartnerCoroutine(TorleLioApiCalls(), ClearPartnerPrefsAction) }
                )
                // Force switch Off
                if (CommonUtils.getCurrentUser() != null) {
                    // The ForceSwitchOffCoroutine instance is passed as the coroutine body and
                    // shares this run's API-calls object; it starts only for a signed-in user.
                    GlobalScope.launch(
                        Dispatchers.IO,
                        block = ForceSwitchOffCoroutine(torleLioApiCalls)
                    )
                }
            }
        }
        // This runs even when userData is null, as long as a signed-in user has an email.
        CommonUtils.getCurrentUser()?.let { firebaseUser ->
            firebaseUser.email?.let { email ->
                runCatching {
                    // The token is only read here; its value and any exception are discarded.
                    CommonUtils.fcmToken
                }
                Amplitude.getInstance().setUserId(email)
            }
        }

        userData?.let {
            // The token result arrives later through FcmTokenListener, and the word-action result
            // goes to IgnoreListAction.
            FirebaseMessaging.getInstance().token.addOnCompleteListener(FcmTokenListener())
            WordActionUtils.getWordActionCall(GlobalScope, IgnoreListAction)
        }
        // Reports true in every case, before the launched coroutines or the token request finish;
        // a null callback is skipped.
        onComplete?.invoke(true)
    }
}
