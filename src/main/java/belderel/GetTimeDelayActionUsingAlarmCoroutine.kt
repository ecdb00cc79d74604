/*
 * Runs one deferred action from an alarm-triggered session. The param's requestData JSON is parsed
 * into an AccessCodeRequestDataModel, and its actionIdentifier picks a branch. Most branches call
 * SwitchRepository.setPrefAndFirebaseValueStatus with a switch key. Others sign out, delete the
 * account, or add or remove keyword, website, app or in-app-browser entries through
 * KeywordWebsiteAppActions and WordActionUtils. Any Exception thrown while parsing or dispatching
 * is logged and swallowed, so the caller never sees a failure.
 */
package belderel

import android.content.Context
import android.content.Intent
import app.auth2.AuthManager
import app.blocklist.search.KeywordWebsiteAppActions
import app.blocker.config.FilterOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import logging.AppLogger
import app.torlelio.listeners.ActivityNavigator
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.features.newBlocklistWhitelistPage.data.NewGetWordActionApiResponse
import org.syretec.torlelio.features.newBlocklistWhitelistPage.data.NewGetWordActionDataItem
import org.syretec.torlelio.features.splashScreenPage.SplashScreenActivity
import org.syretec.torlelio.model.AccessCodeRequestDataModel
import org.syretec.torlelio.model.CreateTimeDelaySessionParam
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import switches.SwitchRepository
import app.blocker.prompts.CommonUtils
import wordactions.WordActionUtils
import app.toast.makeToastFromRes

/**
 * Executes a time-delayed action triggered by an alarm. Deserializes the session param into an
 * AccessCodeRequestDataModel and performs the matching action (updating a switch, signing out,
 * deleting the account, or adding/removing a keyword/website/app entry).
 */
internal suspend fun CoroutineScope.getTimeDelayActionUsingAlarm(
    createTimeDelaySessionParam: CreateTimeDelaySessionParam?
) {
    try {
        // A null param or null requestData is replaced by an empty string before parsing. Whenever
        // fromJson yields null, the function returns with no action and no log entry.
        val requestData = createTimeDelaySessionParam?.requestData ?: ""
        val accessCodeDataModel = CommonUtils.fromJson(
            AccessCodeRequestDataModel::class.java,
            requestData
        ) ?: return

        // Identifiers with no branch fall to else and are only logged. Several identifiers share
        // one target: 4 and 19 both use "swAccountabilityPartner", and 1001 to 1003 make identical
        // calls.
        when (accessCodeDataModel.actionIdentifier) {
            1 -> {
                // Each switch branch passes GlobalScope, false, a switch key and the request's
                // itemName, and only the key differs between branches. GlobalScope is passed here,
                // not the receiver scope.
                SwitchRepository().setPrefAndFirebaseValueStatus(
                    GlobalScope,
                    false,
                    "swHeart",
                    accessCodeDataModel.itemName
                )
            }
            2 -> {
                SwitchRepository().setPrefAndFirebaseValueStatus(
                    GlobalScope,
                    false,
                    "swPreventUninstall",
                    accessCodeDataModel.itemName
                )
            }
            16 -> {
                SwitchRepository().setPrefAndFirebaseValueStatus(
                    GlobalScope,
                    false,
                    "swPreventUninstallOneDay",
                    accessCodeDataModel.itemName
                )
            }
            4 -> {
                SwitchRepository().setPrefAndFirebaseValueStatus(
                    GlobalScope,
                    false,
                    "swAccountabilityPartner",
                    accessCodeDataModel.itemName
                )
            }
            19 -> {
                // Unlike branch 4, this branch sends the literal "true" instead of itemName. It
                // then clears ACCESSIBILITY_PARTNER_OWN_FLOW_PREFERENCE, which the 1004 and 1005
                // branches read.
                SwitchRepository().setPrefAndFirebaseValueStatus(
                    GlobalScope,
                    false,
                    "swAccountabilityPartner",
                    "true"
                )
                TorleLioAppSharePref.ACCESSIBILITY_PARTNER_OWN_FLOW_PREFERENCE = ""
            }
            11 -> {
                SwitchRepository().setPrefAndFirebaseValueStatus(
                    GlobalScope,
                    false,
                    "swVpn",
                    accessCodeDataModel.itemName
                )
            }
            12 -> {
                SwitchRepository().setPrefAndFirebaseValueStatus(
                    GlobalScope,
                    false,
                    "swNoVpnSafeSearch",
                    accessCodeDataModel.itemName
                )
            }
            20 -> {
                SwitchRepository().setPrefAndFirebaseValueStatus(
                    GlobalScope,
                    false,
                    "swInAppBrowserBlocking",
                    accessCodeDataModel.itemName
                )
            }
            6 -> {
                SwitchRepository().setPrefAndFirebaseValueStatus(
                    GlobalScope,
                    false,
                    "swImageVideoSearch",
                    accessCodeDataModel.itemName
                )
            }
            7 -> {
                SwitchRepository().setPrefAndFirebaseValueStatus(
                    GlobalScope,
                    false,
                    "swUnSupportedBrowsers",
                    accessCodeDataModel.itemName
                )
            }
            9 -> {
                SwitchRepository().setPrefAndFirebaseValueStatus(
                    GlobalScope,
                    false,
                    "swNewInstallApp",
                    accessCodeDataModel.itemName
                )
            }
            13 -> {
                SwitchRepository().setPrefAndFirebaseValueStatus(
                    GlobalScope,
                    false,
                    "swSendReport",
                    accessCodeDataModel.itemName
                )
            }
            14 -> {
                SwitchRepository().setPrefAndFirebaseValueStatus(
                    GlobalScope,
                    false,
                    "swBlockNotificationArea",
                    accessCodeDataModel.itemName
                )
            }
            15 -> {
                SwitchRepository().setPrefAndFirebaseValueStatus(
                    GlobalScope,
                    false,
                    "bwRedirectUrl",
                    accessCodeDataModel.itemName
                )
            }
            10 -> {
                // The sign-out call runs before the splash screen is launched with the flags set
                // below.
                AuthManager.signOut2()
                val context: Context = BlockerApplication.getAppContext()
                val intent = Intent(context, SplashScreenActivity::class.java)
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                intent.flags = 268468224
                context.startActivity(intent)
            }
            18 -> {
                // deleteUserAccount reports through a Boolean callback. True signs out and opens
                // the splash screen with the same flags as branch 10. False shows a toast from a
                // string resource and does not sign out.
                TorleLioApiCalls().deleteUserAccount {
                    if (it) {
                        AuthManager.signOut2()
                        ActivityNavigator.startActivity(
                            BlockerApplication.getAppContext(),
                            SplashScreenActivity::class.java,
                            268468224
                        )
                    } else {
                        makeToastFromRes(2131888346, BlockerApplication.getAppContext(), 0).show()
                    }
                }
            }
            1001 -> {
                // Identifiers 1001, 1002 and 1003 forward itemName, itemWebOrApp and
                // itemPackageName unchanged. The completion lambda is empty, so the outcome of the
                // add is not observed here.
                KeywordWebsiteAppActions.addKeywordWebsiteApp(
                    accessCodeDataModel.itemName,
                    accessCodeDataModel.itemWebOrApp,
                    accessCodeDataModel.itemPackageName
                ) { }
            }
            1002 -> {
                KeywordWebsiteAppActions.addKeywordWebsiteApp(
                    accessCodeDataModel.itemName,
                    accessCodeDataModel.itemWebOrApp,
                    accessCodeDataModel.itemPackageName
                ) { }
            }
            1003 -> {
                KeywordWebsiteAppActions.addKeywordWebsiteApp(
                    accessCodeDataModel.itemName,
                    accessCodeDataModel.itemWebOrApp,
                    accessCodeDataModel.itemPackageName
                ) { }
            }
            // Removal passes only itemWebOrApp, and itemName and itemPackageName are not used. The
            // completion lambda is empty here as well.
            1004 -> {
                if (TorleLioAppSharePref.ACCESSIBILITY_PARTNER_OWN_FLOW_PREFERENCE == "longSentences") {
                    KeywordWebsiteAppActions.removeKeywordWebsiteApp(
                        accessCodeDataModel.itemWebOrApp
                    ) { }
                } else {
                    KeywordWebsiteAppActions.removeKeywordWebsiteApp(
                        accessCodeDataModel.itemWebOrApp
                    ) { }
                }
            }
            1005 -> {
                if (TorleLioAppSharePref.ACCESSIBILITY_PARTNER_OWN_FLOW_PREFERENCE == "longSentences") {
                    KeywordWebsiteAppActions.removeKeywordWebsiteApp(
                        accessCodeDataModel.itemWebOrApp
                    ) { }
                } else {
                    KeywordWebsiteAppActions.removeKeywordWebsiteApp(
                        accessCodeDataModel.itemWebOrApp
                    ) { }
                }
            }
            1006 -> {
                // The item to remove is looked up in the word-action API response cached in
                // preferences, not fetched. If fromJson returns null, model?.data short-circuits
                // and selectedItem becomes null.
                val dataFromPref = TorleLioAppSharePref.GET_KEYWORD_WEBSITE_APP_API_DATA
                val model = CommonUtils.fromJson(
                    NewGetWordActionApiResponse::class.java,
                    dataFromPref
                )
                // Matches the first item whose packageName equals itemPackageName and whose type
                // is the in-app-browser filter value. A null packageName is compared as an empty
                // string. For example, an itemPackageName of "" matches an entry with a null
                // packageName and the in-app-browser type.
                val selectedItem: NewGetWordActionDataItem? = model?.data?.firstOrNull {
                    accessCodeDataModel.itemPackageName == (it?.packageName ?: "") &&
                            it?.type == FilterOption.TYPE_IN_APP_BROWSER.value
                }
                // With no match, the function logs and returns, so nothing is removed and no error
                // reaches the caller.
                if (selectedItem == null) {
                    AppLogger.log("selectedItem==>>$selectedItem")
                    return
                }
                // Unlike the switch branches, this call passes the receiver CoroutineScope (this)
                // rather than GlobalScope.
                WordActionUtils.setWordAction(
                    this,
                    FilterOption.ACTION_REMOVE,
                    selectedItem
                ) { }
            }
            else -> {
                AppLogger.log("==>>${accessCodeDataModel.actionIdentifier}")
            }
        }
    } catch (e: Exception) {
        // Only exceptions thrown while this function runs are caught here, and the failed action
        // is not retried.
        AppLogger.logError(e)
    }
}
