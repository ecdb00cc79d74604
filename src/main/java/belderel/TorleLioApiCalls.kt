/*
 * Applies partner and time-delay requests fetched from the backend to local switches, block lists
 * and the account, and wraps the app's other backend calls, such as account deletion, the user
 * fetch, purchase cancellation, partner requests and reports. processTimeDelayNotifications acts
 * on a link only once its apiHitTime is a day old and then dismisses it.
 * processApproveRejectNotifications acts on approved decisions at once and drops handled ids from
 * FRIEND_REQUEST_IDS. Both route a decoded AccessCodeRequestDataModel by actionIdentifier, mostly
 * to setPrefAndFirebaseValueStatus with a switch key. Most work runs in coroutines that post
 * results to the main thread, and state is shared through TorleLioAppSharePref and
 * CommonUtils.currentUser.
 */
package belderel

import switchpage.PartnerRequestLauncher
import android.content.Intent
import app.auth2.AuthManager
import app.blocker.config.FilterOption
import app.blocker.prompts.CommonUtils
import app.blocker.prompts.ConnectivityAlertReceiver
import app.blocklist.search.KeywordWebsiteAppActions
import app.toast.makeToastFromRes
import appcontext.AppContextProvider
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLogger
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.features.newBlocklistWhitelistPage.NewBlocklistWhitelistRepo
import org.syretec.torlelio.features.newBlocklistWhitelistPage.data.NewGetWordActionApiResponse
import org.syretec.torlelio.features.newBlocklistWhitelistPage.data.SetWordPageItemApiResponse
import org.syretec.torlelio.features.splashScreenPage.SplashScreenActivity
import org.syretec.torlelio.features.mainTorleLioSwitchesPage.data.SendBlockListUserReportParam
import org.syretec.torlelio.model.AccessCodeRequestDataModel
import org.syretec.torlelio.model.TorleLioUserData
import org.syretec.torlelio.model.CoinHistoryParams
import org.syretec.torlelio.model.CreateTimeDelaySessionParam
import org.syretec.torlelio.model.CreateVerificationSessionData
import org.syretec.torlelio.model.CreateVerificationSessionParam
import org.syretec.torlelio.model.DeleteUserAccountFirebaseParam
import org.syretec.torlelio.model.GetAndroidUserApiParam
import org.syretec.torlelio.model.GetAuthenticationKeyParam
import org.syretec.torlelio.model.PushPaymentDataRequestParamNew
import org.syretec.torlelio.model.SetUserNameParam
import org.syretec.torlelio.model.DailyReportsParam
import org.syretec.torlelio.model.SetGooglePurchaseCancelData
import org.syretec.torlelio.model.SetGooglePurchaseCancelParams
import org.syretec.torlelio.model.SyncLinkDataOwnBuddyFlow
import org.syretec.torlelio.model.SyncRequestParams
import org.syretec.torlelio.model.SyncRequestResponse
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import org.joda.time.DateTime
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import switches.SwitchRepository
import wordactions.WordActionUtils

/**
 * The class holds no state of its own besides the lazily resolved service, so callers create
 * instances freely, as the account-deletion branches below do with TorleLioApiCalls().
 * KoinComponent supplies the get() used to resolve that service.
 */
class TorleLioApiCalls() : KoinComponent {

    /**
     * This gives the JVM getter of the delegated property its own name, so it does not clash with
     * the public getApiService() function declared below, which would otherwise compile to the
     * same JVM signature.
     */
    @get:JvmName("lazyApiService")
    private val apiService by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        get<TorleLioApiService>()
    }

    /**
     * The backend service itself, for the coroutine helpers of this package that call it directly.
     */
    fun getApiService(): TorleLioApiService = apiService

    /**
     * Fetches the signed-in user's time-delay links and applies each request whose day has run
     * out. Only the two guard checks run on the caller's thread. The fetch and every action run on
     * a GlobalScope IO coroutine, so the method returns before any link is handled and reports
     * nothing back.
     */
    fun processTimeDelayNotifications() {

        // Processing goes ahead only when isAutoTimeDisabled returns false, because the one-day
        // test below compares the server's apiHitTime with the device clock.
        if (CommonUtils.isAutoTimeDisabled()) {
            return
        }

        // The user is captured before the launch, so the coroutine keeps this uid even if
        // currentUser changes meanwhile. With no signed-in user nothing is fetched.
        val user = CommonUtils.currentUser ?: return


        // GlobalScope ties this work to no lifecycle, so it keeps running after the caller goes
        // away. The surrounding try is the only place its failures are handled.
        GlobalScope.launch(Dispatchers.IO) {

            try {

                // The links are looked up by the captured user's uid alone.
                val params = GetAuthenticationKeyParam(
                    user.uid
                )

                val firebaseUserCheckResponse = apiService.getTimeDelayLinks(params)

                // A body of another type, or no body, drops the whole batch without a log line.
                if ((firebaseUserCheckResponse.body() is SyncLinkDataOwnBuddyFlow)) {
                    // The status must be exactly 200. Any other status drops every link in this
                    // response.
                    if ((firebaseUserCheckResponse.body() as SyncLinkDataOwnBuddyFlow).status == 200) {
                        var syncData =
                            (firebaseUserCheckResponse.body() as SyncLinkDataOwnBuddyFlow).data


                        // A null data list means there is nothing to do. An empty list runs the
                        // loop zero times.
                        if (syncData != null) {

                            // The loop variable shadows the list of the same name, so inside the
                            // loop syncData is one link. Links are handled one after another, but
                            // an exception in any of them ends the loop for this call, because the
                            // try wraps all of it.
                            for (syncData in syncData) {

                                AppLogger.info("syncData.android.syncVerificationLinks.requestWork==>>${syncData.android.timeDelayLinks.requestWork}")

                                // Only links whose requestWork is exactly time_delay_for_request
                                // are acted on. Any other value is skipped and the link is not
                                // dismissed.
                                if (syncData.android.timeDelayLinks.requestWork == "time_delay_for_request") {

                                    // A missing requestData is decoded as the empty string. A null
                                    // decode result skips the link, leaving it pending.
                                    val requestData = syncData.android.timeDelayLinks.requestData
                                        ?: ""

                                    var selectedItem = CommonUtils.fromJson(
                                        AccessCodeRequestDataModel::class.java,
                                        requestData
                                    )

                                    if (selectedItem != null) {

                                        // A request is applied once a full day has passed since it was raised
                                        val dismiss =
                                            syncData.android.timeDelayLinks.apiHitTime + TimeUnit.DAYS.toMillis(
                                                1
                                            ) < DateTime.now().millis

                                        // When the link has no _id, an empty string is passed to
                                        // dismissRequest as it stands.
                                        val docId = syncData.android.timeDelayLinks._id ?: ""

                                        // Every branch acts only when dismiss is true, except 19,
                                        // which repeats the test itself, and 1004/1005 under the
                                        // longSentences preference. Example: with apiHitTime
                                        // 1,700,000,000,000 the deadline is 1,700,086,400,000,
                                        // since a day is 86,400,000 ms. A poll at
                                        // 1,700,086,400,001 acts, and any earlier poll does
                                        // nothing, so the link is handled on a later call.
                                        when (selectedItem.actionIdentifier) {

                                            // Identifiers 1, 2, 4, 6, 7, 9, 11 to 16 and 20 follow
                                            // one pattern. Once dismiss holds, false, a switch key
                                            // and the request's itemName are passed to
                                            // setPrefAndFirebaseValueStatus, and only then is the
                                            // link dismissed. Before the day is up the branch does
                                            // nothing.
                                            1 -> {
                                                if (dismiss) {
                                                    // A fresh SwitchRepository is created for each call,
                                                    // and GlobalScope is handed in as the scope argument
                                                    // rather than this polling coroutine.
                                                    SwitchRepository().setPrefAndFirebaseValueStatus(
                                                        GlobalScope,
                                                        false,
                                                        "swHeart",
                                                        selectedItem.itemName,
                                                    )

                                                    // dismissRequest starts its own IO coroutine and
                                                    // returns at once, so the loop moves to the next
                                                    // link without waiting for the dismissal.
                                                    dismissRequest(docId)
                                                }
                                            }

                                            // Identifier 2 uses swPreventUninstall. The separate
                                            // key swPreventUninstallOneDay belongs to identifier
                                            // 16.
                                            2 -> {
                                                if (dismiss) {
                                                    SwitchRepository().setPrefAndFirebaseValueStatus(
                                                        GlobalScope,
                                                        false,
                                                        "swPreventUninstall",
                                                        selectedItem.itemName,
                                                    )

                                                    dismissRequest(docId)
                                                }
                                            }

                                            // Identifier 4 passes false for
                                            // swAccountabilityPartner with the item name.
                                            // Identifier 19 below uses the same key with the value
                                            // true and also clears the own-flow preference.
                                            4 -> {
                                                if (dismiss) {
                                                    SwitchRepository().setPrefAndFirebaseValueStatus(
                                                        GlobalScope,
                                                        false,
                                                        "swAccountabilityPartner",
                                                        selectedItem.itemName,
                                                    )

                                                    dismissRequest(docId)

                                                }
                                            }

                                            6 -> {
                                                if (dismiss) {
                                                    SwitchRepository().setPrefAndFirebaseValueStatus(
                                                        GlobalScope,
                                                        false,
                                                        "swImageVideoSearch",
                                                        selectedItem.itemName,
                                                    )
                                                    dismissRequest(docId)

                                                }
                                            }

                                            7 -> {
                                                if (dismiss) {
                                                    SwitchRepository().setPrefAndFirebaseValueStatus(
                                                        GlobalScope,
                                                        false,
                                                        "swUnSupportedBrowsers",
                                                        selectedItem.itemName,
                                                    )

                                                    dismissRequest(docId)
                                                }
                                            }

                                            // Identifier 9 uses swNewInstallApp. Identifier 8 has
                                            // no branch on this path and falls through to the log
                                            // line at the end.
                                            9 -> {
                                                if (dismiss) {
                                                    SwitchRepository().setPrefAndFirebaseValueStatus(
                                                        GlobalScope,
                                                        false,
                                                        "swNewInstallApp",
                                                        selectedItem.itemName,
                                                    )

                                                    dismissRequest(docId)
                                                }
                                            }

                                            // Identifier 10 dismisses the link, signs out and
                                            // restarts the app at the splash screen, all only
                                            // after the day has passed.
                                            10 -> {
                                                if (dismiss) {
                                                    // The dismissal runs before signOut2 because
                                                    // dismissRequest needs CommonUtils.currentUser to be
                                                    // non-null when it is called. Calling it first keeps
                                                    // the dismissal independent of what signOut2 leaves
                                                    // in currentUser.
                                                    dismissRequest(docId)

                                                    AuthManager.signOut2()

                                                    val mContext =
                                                        BlockerApplication.ContextHolder.getAppContext()
                                                    // The activity is started from the application
                                                    // context, which Android allows only with
                                                    // FLAG_ACTIVITY_NEW_TASK. CLEAR_TASK removes the
                                                    // existing task's activities, so the splash screen
                                                    // becomes the only screen.
                                                    val intent = Intent(
                                                        mContext, SplashScreenActivity::class.java
                                                    )
                                                    intent.flags =
                                                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                                    mContext.startActivity(intent)
                                                }
                                            }

                                            // Identifier 11 uses swVpn, and identifier 12 below
                                            // uses the distinct key swNoVpnSafeSearch. The two are
                                            // set separately.
                                            11 -> {
                                                if (dismiss) {
                                                    SwitchRepository().setPrefAndFirebaseValueStatus(
                                                        GlobalScope,
                                                        false,
                                                        "swVpn",
                                                        selectedItem.itemName,
                                                    )

                                                    dismissRequest(docId)
                                                }
                                            }

                                            12 -> {
                                                if (dismiss) {
                                                    SwitchRepository().setPrefAndFirebaseValueStatus(
                                                        GlobalScope,
                                                        false,
                                                        "swNoVpnSafeSearch",
                                                        selectedItem.itemName,
                                                    )

                                                    dismissRequest(docId)
                                                }
                                            }

                                            13 -> {
                                                if (dismiss) {
                                                    SwitchRepository().setPrefAndFirebaseValueStatus(
                                                        GlobalScope,
                                                        false,
                                                        "swSendReport",
                                                        selectedItem.itemName,
                                                    )

                                                    dismissRequest(docId)
                                                }
                                            }

                                            14 -> {
                                                if (dismiss) {
                                                    SwitchRepository().setPrefAndFirebaseValueStatus(
                                                        GlobalScope,
                                                        false,
                                                        "swBlockNotificationArea",
                                                        selectedItem.itemName,
                                                    )

                                                    dismissRequest(docId)
                                                }
                                            }

                                            // Identifier 15 uses bwRedirectUrl, the only key here
                                            // with the bw prefix. It is handled like the sw
                                            // switches.
                                            15 -> {
                                                if (dismiss) {
                                                    SwitchRepository().setPrefAndFirebaseValueStatus(
                                                        GlobalScope,
                                                        false,
                                                        "bwRedirectUrl",
                                                        selectedItem.itemName,
                                                    )

                                                    dismissRequest(docId)
                                                }
                                            }

                                            // Identifier 16 uses swPreventUninstallOneDay, a
                                            // separate key from identifier 2's swPreventUninstall.
                                            16 -> {
                                                if (dismiss) {
                                                    SwitchRepository().setPrefAndFirebaseValueStatus(
                                                        GlobalScope,
                                                        false,
                                                        "swPreventUninstallOneDay",
                                                        selectedItem.itemName,
                                                    )
                                                    dismissRequest(docId)

                                                }
                                            }

                                            // Identifier 18 deletes the account through a new
                                            // TorleLioApiCalls instance once the day has passed.
                                            // The result arrives on the main thread after the
                                            // delete request finishes.
                                            18 -> {
                                                if (dismiss) {
                                                    TorleLioApiCalls().deleteUserAccount { success ->
                                                        if (success) {
                                                            // The link is dismissed only when the server
                                                            // answered status 200, so after a failed deletion it
                                                            // stays undismissed and the whole deletion is
                                                            // attempted again on a later poll.
                                                            dismissRequest(docId)
                                                        }
                                                    }
                                                }
                                            }

                                            19 -> {
                                                // Identifier 19 repeats the one-day test with
                                                // System.currentTimeMillis() instead of reading the
                                                // dismiss value computed above.
                                                if (syncData.android.timeDelayLinks.apiHitTime + TimeUnit.DAYS.toMillis(
                                                        1
                                                    ) < System.currentTimeMillis()
                                                ) {
                                                    AppLogger.info("apPartnerSwitch==>> ${syncData.android.timeDelayLinks.apiHitTime + TimeUnit.DAYS.toMillis(1)} & ${System.currentTimeMillis()}")

                                                    // The string true is passed as the item name here,
                                                    // not the request's itemName.
                                                    SwitchRepository().setPrefAndFirebaseValueStatus(
                                                        GlobalScope,
                                                        false,
                                                        "swAccountabilityPartner",
                                                        "true",
                                                    )

                                                    // Clearing the own-flow preference affects other
                                                    // paths. sendPartnerRequest and
                                                    // sendAccessCodeRequest both check whether it is
                                                    // empty, and 1004/1005 compares it with
                                                    // longSentences.
                                                    TorleLioAppSharePref.ACCESSIBILITY_PARTNER_OWN_FLOW_PREFERENCE =
                                                        ""

                                                    dismissRequest(docId)

                                                }
                                            }

                                            // Identifier 20 uses swInAppBrowserBlocking.
                                            // Identifier 1006 below separately removes
                                            // in-app-browser entries from the word list.
                                            20 -> {
                                                if (dismiss) {
                                                    SwitchRepository().setPrefAndFirebaseValueStatus(
                                                        GlobalScope,
                                                        false,
                                                        "swInAppBrowserBlocking",
                                                        selectedItem.itemName,
                                                    )
                                                    dismissRequest(docId)
                                                }
                                            }

                                            1001, 1002, 1003 -> {
                                                if (dismiss) {
                                                    // Identifiers 1001 to 1003 add the item with its
                                                    // name, web-or-app value and package name.
                                                    KeywordWebsiteAppActions.addKeywordWebsiteApp(
                                                        selectedItem.itemName,
                                                        selectedItem.itemWebOrApp,
                                                        selectedItem.itemPackageName
                                                    ) { response ->

                                                    }
                                                    // The response lambda is empty, so the link is
                                                    // dismissed without looking at whether the addition
                                                    // succeeded.
                                                    dismissRequest(docId)
                                                }
                                            }

                                            1004, 1005 -> {
                                                // When the own-flow preference equals longSentences,
                                                // the item is removed on every poll without the
                                                // one-day wait, and the link is not dismissed here.
                                                // Otherwise removal waits for dismiss and the link
                                                // is dismissed after it.
                                                if (TorleLioAppSharePref.ACCESSIBILITY_PARTNER_OWN_FLOW_PREFERENCE == "longSentences") {
                                                    // Only itemWebOrApp identifies the entry to remove.
                                                    // The item name and package are not passed.
                                                    KeywordWebsiteAppActions.removeKeywordWebsiteApp(
                                                        selectedItem.itemWebOrApp,
                                                    ) { response ->

                                                    }
                                                } else {
                                                    if (dismiss) {
                                                        KeywordWebsiteAppActions.removeKeywordWebsiteApp(
                                                            selectedItem.itemWebOrApp,
                                                        ) { response ->

                                                        }
                                                        dismissRequest(docId)
                                                    }
                                                }
                                            }

                                            1006 -> {
                                                if (dismiss) {
                                                    // Identifier 1006 looks the item up in the cached
                                                    // word list stored in
                                                    // GET_KEYWORD_WEBSITE_APP_API_DATA rather than
                                                    // asking the server.
                                                    val newWord =
                                                        TorleLioAppSharePref.GET_KEYWORD_WEBSITE_APP_API_DATA
                                                    val newWordData = CommonUtils.fromJson(
                                                        NewGetWordActionApiResponse::class.java,
                                                        newWord
                                                    )
                                                    // Inside the find lambda, selectedItem still means
                                                    // the decoded request, because the new val of the
                                                    // same name is not in scope until its initializer
                                                    // ends. An entry matches only on the same package
                                                    // name and the in-app-browser type, and a null
                                                    // packageName compares as empty.
                                                    val selectedItem = newWordData?.data?.find {
                                                        it?.packageName.orEmpty() == selectedItem.itemPackageName && it?.type == FilterOption.TYPE_IN_APP_BROWSER.value
                                                    }

                                                    // A null decode result, a null data list or no
                                                    // matching entry only logs, and the link stays
                                                    // undismissed for the next poll.
                                                    if (selectedItem == null) {

                                                        AppLogger.info("selectedItem==>>${selectedItem}")

                                                    } else {
                                                        // The removal is given the polling coroutine's scope
                                                        // and the action ACTION_REMOVE for the matched
                                                        // cached entry.
                                                        WordActionUtils.setWordAction(
                                                            this@launch,
                                                            FilterOption.ACTION_REMOVE,
                                                            selectedItem,
                                                            object : NewBlocklistWhitelistRepo.SetWhitelistResult {
                                                                override fun addWordResult(
                                                                    success: Boolean,
                                                                    message: String,
                                                                    res: SetWordPageItemApiResponse?
                                                                ) {
                                                                    // The link is dismissed only from this success
                                                                    // callback. A failed removal leaves it for a later
                                                                    // poll, which repeats the lookup and removal.
                                                                    if (success) {
                                                                        dismissRequest(docId)
                                                                    }
                                                                }
                                                            },
                                                        )

                                                    }
                                                }
                                            }

                                            else -> {
                                                // Identifiers without a branch on this path, such as
                                                // 3, 5, 8 and 17, are logged and the link is left
                                                // undismissed.
                                                AppLogger.info("==>>${selectedItem.actionIdentifier}")
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            } catch (e: Exception) {
                // Any failure, in the request or in a single link, ends the whole pass. Links not
                // yet reached wait for the next call.
                AppLogger.error(e)
            }
        }
    }

    /**
     * Fetches the partner's decisions on pending requests and applies approved ones at once, with
     * no one-day wait. It returns immediately and reports nothing. Handled and rejected requests
     * have their ids taken out of FRIEND_REQUEST_IDS through removeFriendRequestId.
     */
    fun processApproveRejectNotifications() {

        // This only checks that a user is signed in. Unlike the time-delay path, it neither
        // captures the user nor checks the clock setting, and the request parameters carry no uid.
        if (CommonUtils.currentUser == null) {
            return
        }


        GlobalScope.launch(Dispatchers.IO) {

            try {

                val params = SyncRequestParams()

                val firebaseUserCheckResponse = apiService.syncRequests(params)

                // Only the body type is checked here. There is no status test as on the time-delay
                // path.
                if ((firebaseUserCheckResponse.body() is SyncRequestResponse)) {
                    var syncData =
                        (firebaseUserCheckResponse.body() as SyncRequestResponse).data

                    // A null data list does nothing, and an empty one runs the loop zero times.
                    if (syncData != null) {

                        // Again the loop variable shadows the list, so syncData means one request
                        // entry inside the loop.
                        for (syncData in syncData) {

                            // approve_reject has three states. Null means undecided, and the entry
                            // and its id are left alone. True applies the request. False goes to
                            // the rejection branch further down.
                            if (syncData.approve_reject == null) {
                                AppLogger.info("approve_reject==>>null")

                            } else if (syncData.approve_reject == true) {
                                // Approved entries are routed by their request string. A string
                                // not listed does nothing, and its id stays in FRIEND_REQUEST_IDS.
                                when (syncData.request) {
                                    "verification_session_for_request" -> {

                                        // A missing requestData is decoded as the empty string. A
                                        // null decode result does nothing and keeps the id.
                                        val requestData = syncData.requestData ?: ""

                                        var selectedItem = CommonUtils.fromJson(
                                            AccessCodeRequestDataModel::class.java,
                                            requestData
                                        )


                                        if (selectedItem != null) {

                                            // Compared with the time-delay table, this one adds 5
                                            // and 17, which pass true, and has no 19. Every branch
                                            // acts at once and removes the entry's id, except 18
                                            // and 1006, which remove it only on success.
                                            when (selectedItem.actionIdentifier) {

                                                // Each switch branch passes false, the key and the
                                                // request's itemName to
                                                // setPrefAndFirebaseValueStatus, then removes the
                                                // entry's id.
                                                1 -> {
                                                    SwitchRepository().setPrefAndFirebaseValueStatus(
                                                        GlobalScope,
                                                        false,
                                                        "swHeart",
                                                        selectedItem.itemName
                                                    )

                                                    // removeFriendRequestId runs on this coroutine and
                                                    // only edits FRIEND_REQUEST_IDS.
                                                    removeFriendRequestId(syncData._id)
                                                }

                                                2 -> {
                                                    SwitchRepository().setPrefAndFirebaseValueStatus(
                                                        GlobalScope,
                                                        false,
                                                        "swPreventUninstall",
                                                        selectedItem.itemName
                                                    )
                                                    removeFriendRequestId(syncData._id)

                                                }

                                                4 -> {
                                                    SwitchRepository().setPrefAndFirebaseValueStatus(
                                                        GlobalScope,
                                                        false,
                                                        "swAccountabilityPartner",
                                                        selectedItem.itemName
                                                    )
                                                    removeFriendRequestId(syncData._id)

                                                }

                                                // Identifier 5 passes true for
                                                // swAccountabilityPartner, where identifier 4 passes
                                                // false for the same key.
                                                5 -> {
                                                    SwitchRepository().setPrefAndFirebaseValueStatus(
                                                        GlobalScope,
                                                        true,
                                                        "swAccountabilityPartner",
                                                        selectedItem.itemName
                                                    )
                                                    removeFriendRequestId(syncData._id)

                                                }

                                                6 -> {
                                                    SwitchRepository().setPrefAndFirebaseValueStatus(
                                                        GlobalScope,
                                                        false,
                                                        "swImageVideoSearch",
                                                        selectedItem.itemName
                                                    )
                                                    removeFriendRequestId(syncData._id)

                                                }

                                                7 -> {
                                                    SwitchRepository().setPrefAndFirebaseValueStatus(
                                                        GlobalScope,
                                                        false,
                                                        "swUnSupportedBrowsers",
                                                        selectedItem.itemName
                                                    )
                                                    removeFriendRequestId(syncData._id)

                                                }

                                                9 -> {
                                                    SwitchRepository().setPrefAndFirebaseValueStatus(
                                                        GlobalScope,
                                                        false,
                                                        "swNewInstallApp",
                                                        selectedItem.itemName
                                                    )
                                                    removeFriendRequestId(syncData._id)

                                                }

                                                // Identifier 10 removes the id first, then signs out
                                                // and restarts at the splash screen with the same
                                                // task flags as the time-delay path.
                                                10 -> {
                                                    removeFriendRequestId(syncData._id)
                                                    AuthManager.signOut2()
                                                    val mContext =
                                                        BlockerApplication.ContextHolder.getAppContext()
                                                    val intent = Intent(
                                                        mContext,
                                                        SplashScreenActivity::class.java
                                                    )
                                                    intent.flags =
                                                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                                    mContext.startActivity(intent)
                                                }

                                                11 -> {
                                                    SwitchRepository().setPrefAndFirebaseValueStatus(
                                                        GlobalScope,
                                                        false,
                                                        "swVpn",
                                                        selectedItem.itemName
                                                    )
                                                    removeFriendRequestId(syncData._id)

                                                }

                                                12 -> {
                                                    SwitchRepository().setPrefAndFirebaseValueStatus(
                                                        GlobalScope,
                                                        false,
                                                        "swNoVpnSafeSearch",
                                                        selectedItem.itemName
                                                    )
                                                    removeFriendRequestId(syncData._id)

                                                }

                                                13 -> {
                                                    SwitchRepository().setPrefAndFirebaseValueStatus(
                                                        GlobalScope,
                                                        false,
                                                        "swSendReport",
                                                        selectedItem.itemName
                                                    )
                                                    removeFriendRequestId(syncData._id)

                                                }

                                                14 -> {
                                                    SwitchRepository().setPrefAndFirebaseValueStatus(
                                                        GlobalScope,
                                                        false,
                                                        "swBlockNotificationArea",
                                                        selectedItem.itemName
                                                    )
                                                    removeFriendRequestId(syncData._id)

                                                }

                                                15 -> {
                                                    SwitchRepository().setPrefAndFirebaseValueStatus(
                                                        GlobalScope,
                                                        false,
                                                        "bwRedirectUrl",
                                                        selectedItem.itemName
                                                    )
                                                    removeFriendRequestId(syncData._id)

                                                }

                                                // Identifier 16 uses swPreventUninstallOneDay, a
                                                // separate key from identifier 2's
                                                // swPreventUninstall.
                                                16 -> {
                                                    SwitchRepository().setPrefAndFirebaseValueStatus(
                                                        GlobalScope,
                                                        false,
                                                        "swPreventUninstallOneDay",
                                                        selectedItem.itemName
                                                    )
                                                    removeFriendRequestId(syncData._id)

                                                }

                                                // Identifier 17 passes true for
                                                // accountabilityPartnerUseAppType, with the
                                                // request's itemName as the value.
                                                17 -> {
                                                    SwitchRepository().setPrefAndFirebaseValueStatus(
                                                        GlobalScope,
                                                        true,
                                                        "accountabilityPartnerUseAppType",
                                                        selectedItem.itemName
                                                    )
                                                    removeFriendRequestId(syncData._id)

                                                }

                                                18 -> {
                                                    // The deletion result arrives on the main thread.
                                                    // The id is removed only when the server answered
                                                    // 200, so after a failure it remains in
                                                    // FRIEND_REQUEST_IDS.
                                                    TorleLioApiCalls().deleteUserAccount { success ->
                                                        if (success) {
                                                            removeFriendRequestId(syncData._id)
                                                        }
                                                    }
                                                }

                                                20 -> {
                                                    SwitchRepository().setPrefAndFirebaseValueStatus(
                                                        GlobalScope,
                                                        false,
                                                        "swInAppBrowserBlocking",
                                                        selectedItem.itemName
                                                    )
                                                    removeFriendRequestId(syncData._id)

                                                }

                                                1001, 1002, 1003 -> {

                                                        // The response is ignored and the id is removed
                                                        // right after the call, whatever the outcome.
                                                        KeywordWebsiteAppActions.addKeywordWebsiteApp(
                                                            selectedItem.itemName,
                                                            selectedItem.itemWebOrApp,
                                                            selectedItem.itemPackageName
                                                        ) { response ->

                                                        }
                                                        removeFriendRequestId(syncData._id)

                                                }

                                                1004, 1005 -> {

                                                        // The removal here does not look at the own-flow
                                                        // preference that the time-delay path compares with
                                                        // longSentences.
                                                        KeywordWebsiteAppActions.removeKeywordWebsiteApp(
                                                            selectedItem.itemWebOrApp,
                                                        ) { response ->

                                                        }
                                                        removeFriendRequestId(syncData._id)

                                                }

                                                1006 -> {

                                                        val newWord =
                                                            TorleLioAppSharePref.GET_KEYWORD_WEBSITE_APP_API_DATA
                                                        val newWordData = CommonUtils.fromJson(
                                                            NewGetWordActionApiResponse::class.java,
                                                            newWord
                                                        )

                                                        // Inside the lambda, selectedItem is still the
                                                        // decoded request, as on the time-delay path. The
                                                        // match needs the same package name and the
                                                        // in-app-browser type.
                                                        val selectedItem = newWordData?.data?.find {
                                                            it?.packageName.orEmpty() == selectedItem.itemPackageName && it?.type == FilterOption.TYPE_IN_APP_BROWSER.value
                                                        }

                                                        if (selectedItem == null) {
                                                            AppLogger.info("selectedItem==>>${selectedItem}")

                                                        } else {
                                                            WordActionUtils.setWordAction(
                                                                this@launch,
                                                                FilterOption.ACTION_REMOVE,
                                                                selectedItem,
                                                                object : NewBlocklistWhitelistRepo.SetWhitelistResult {
                                                                    override fun addWordResult(
                                                                        success: Boolean,
                                                                        message: String,
                                                                        res: SetWordPageItemApiResponse?
                                                                    ) {
                                                                        if (success) {
                                                                            // The id is removed only from this success callback.
                                                                            // With no cache match, or after a failed removal, it
                                                                            // stays.
                                                                            removeFriendRequestId(syncData._id)
                                                                        }
                                                                    }
                                                                },
                                                            )
                                                        }

                                                }

                                                else -> {
                                                    // Identifiers with no branch on this path, such as
                                                    // 3, 8 and 19, are logged and their id is kept.
                                                    AppLogger.info("==>>${selectedItem.actionIdentifier}")

                                                }
                                            }
                                        }
                                    }

                                    "request_verification" -> {

                                        // request_verification is handled with a table identical,
                                        // entry for entry, to verification_session_for_request.
                                        // The two must be edited together to stay in step.
                                        val requestData = syncData.requestData ?: ""

                                        var selectedItem = CommonUtils.fromJson(
                                            AccessCodeRequestDataModel::class.java,
                                            requestData
                                        )

                                        if (selectedItem != null) {

                                            when (selectedItem.actionIdentifier) {

                                                1 -> {
                                                    SwitchRepository().setPrefAndFirebaseValueStatus(
                                                        GlobalScope,
                                                        false,
                                                        "swHeart",
                                                        selectedItem.itemName
                                                    )
                                                    removeFriendRequestId(syncData._id)

                                                }

                                                2 -> {
                                                    SwitchRepository().setPrefAndFirebaseValueStatus(
                                                        GlobalScope,
                                                        false,
                                                        "swPreventUninstall",
                                                        selectedItem.itemName
                                                    )
                                                    removeFriendRequestId(syncData._id)

                                                }

                                                4 -> {
                                                    SwitchRepository().setPrefAndFirebaseValueStatus(
                                                        GlobalScope,
                                                        false,
                                                        "swAccountabilityPartner",
                                                        selectedItem.itemName
                                                    )
                                                    removeFriendRequestId(syncData._id)

                                                }

                                                // As in the table above, identifier 5 passes true
                                                // for swAccountabilityPartner, the opposite value of
                                                // identifier 4.
                                                5 -> {
                                                    SwitchRepository().setPrefAndFirebaseValueStatus(
                                                        GlobalScope,
                                                        true,
                                                        "swAccountabilityPartner",
                                                        selectedItem.itemName
                                                    )
                                                    removeFriendRequestId(syncData._id)

                                                }

                                                6 -> {
                                                    SwitchRepository().setPrefAndFirebaseValueStatus(
                                                        GlobalScope,
                                                        false,
                                                        "swImageVideoSearch",
                                                        selectedItem.itemName
                                                    )
                                                    removeFriendRequestId(syncData._id)

                                                }

                                                7 -> {
                                                    SwitchRepository().setPrefAndFirebaseValueStatus(
                                                        GlobalScope,
                                                        false,
                                                        "swUnSupportedBrowsers",
                                                        selectedItem.itemName
                                                    )
                                                    removeFriendRequestId(syncData._id)

                                                }

                                                9 -> {
                                                    SwitchRepository().setPrefAndFirebaseValueStatus(
                                                        GlobalScope,
                                                        false,
                                                        "swNewInstallApp",
                                                        selectedItem.itemName
                                                    )
                                                    removeFriendRequestId(syncData._id)

                                                }

                                                // This branch removes the id before signing out and
                                                // restarting at the splash screen, in the same order
                                                // as the table above.
                                                10 -> {
                                                    removeFriendRequestId(syncData._id)
                                                    AuthManager.signOut2()
                                                    val mContext =
                                                        BlockerApplication.ContextHolder.getAppContext()
                                                    val intent = Intent(
                                                        mContext,
                                                        SplashScreenActivity::class.java
                                                    )
                                                    intent.flags =
                                                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                                    mContext.startActivity(intent)
                                                }

                                                11 -> {
                                                    SwitchRepository().setPrefAndFirebaseValueStatus(
                                                        GlobalScope,
                                                        false,
                                                        "swVpn",
                                                        selectedItem.itemName
                                                    )
                                                    removeFriendRequestId(syncData._id)

                                                }

                                                12 -> {
                                                    SwitchRepository().setPrefAndFirebaseValueStatus(
                                                        GlobalScope,
                                                        false,
                                                        "swNoVpnSafeSearch",
                                                        selectedItem.itemName
                                                    )
                                                    removeFriendRequestId(syncData._id)

                                                }

                                                13 -> {
                                                    SwitchRepository().setPrefAndFirebaseValueStatus(
                                                        GlobalScope,
                                                        false,
                                                        "swSendReport",
                                                        selectedItem.itemName
                                                    )
                                                    removeFriendRequestId(syncData._id)

                                                }

                                                14 -> {
                                                    SwitchRepository().setPrefAndFirebaseValueStatus(
                                                        GlobalScope,
                                                        false,
                                                        "swBlockNotificationArea",
                                                        selectedItem.itemName
                                                    )
                                                    removeFriendRequestId(syncData._id)

                                                }

                                                15 -> {
                                                    SwitchRepository().setPrefAndFirebaseValueStatus(
                                                        GlobalScope,
                                                        false,
                                                        "bwRedirectUrl",
                                                        selectedItem.itemName
                                                    )
                                                    removeFriendRequestId(syncData._id)

                                                }

                                                16 -> {
                                                    SwitchRepository().setPrefAndFirebaseValueStatus(
                                                        GlobalScope,
                                                        false,
                                                        "swPreventUninstallOneDay",
                                                        selectedItem.itemName
                                                    )
                                                    removeFriendRequestId(syncData._id)

                                                }

                                                // Identifier 17 passes true for
                                                // accountabilityPartnerUseAppType, as in the table
                                                // above.
                                                17 -> {
                                                    SwitchRepository().setPrefAndFirebaseValueStatus(
                                                        GlobalScope,
                                                        true,
                                                        "accountabilityPartnerUseAppType",
                                                        selectedItem.itemName
                                                    )
                                                    removeFriendRequestId(syncData._id)

                                                }

                                                // The id is removed only when the deletion reports
                                                // success on the main thread.
                                                18 -> {
                                                    TorleLioApiCalls().deleteUserAccount { success ->
                                                        if (success) {
                                                            removeFriendRequestId(syncData._id)
                                                        }
                                                    }
                                                }

                                                20 -> {
                                                    SwitchRepository().setPrefAndFirebaseValueStatus(
                                                        GlobalScope,
                                                        false,
                                                        "swInAppBrowserBlocking",
                                                        selectedItem.itemName
                                                    )
                                                    removeFriendRequestId(syncData._id)

                                                }

                                                1001, 1002, 1003 -> {

                                                        KeywordWebsiteAppActions.addKeywordWebsiteApp(
                                                            selectedItem.itemName,
                                                            selectedItem.itemWebOrApp,
                                                            selectedItem.itemPackageName
                                                        ) { response ->

                                                        }
                                                        removeFriendRequestId(syncData._id)

                                                }

                                                1004, 1005 -> {

                                                        KeywordWebsiteAppActions.removeKeywordWebsiteApp(
                                                            selectedItem.itemWebOrApp,
                                                        ) { response ->

                                                        }
                                                        removeFriendRequestId(syncData._id)

                                                }

                                                // The lookup reads the cached word list, so with no
                                                // cached match the id stays until a later pass finds
                                                // one.
                                                1006 -> {

                                                        val newWord =
                                                            TorleLioAppSharePref.GET_KEYWORD_WEBSITE_APP_API_DATA
                                                        val newWordData = CommonUtils.fromJson(
                                                            NewGetWordActionApiResponse::class.java,
                                                            newWord
                                                        )

                                                        val selectedItem = newWordData?.data?.find {
                                                            it?.packageName.orEmpty() == selectedItem.itemPackageName && it?.type == FilterOption.TYPE_IN_APP_BROWSER.value
                                                        }

                                                        if (selectedItem == null) {
                                                            AppLogger.info("selectedItem==>>${selectedItem}")

                                                        } else {
                                                            WordActionUtils.setWordAction(
                                                                this@launch,
                                                                FilterOption.ACTION_REMOVE,
                                                                selectedItem,
                                                                object : NewBlocklistWhitelistRepo.SetWhitelistResult {
                                                                    override fun addWordResult(
                                                                        success: Boolean,
                                                                        message: String,
                                                                        res: SetWordPageItemApiResponse?
                                                                    ) {
                                                                        if (success) {
                                                                            removeFriendRequestId(syncData._id)
                                                                        }
                                                                    }
                                                                },
                                                            )
                                                        }

                                                }

                                                else -> {
                                                    // Unknown identifiers are only logged, and their id
                                                    // is kept.
                                                    AppLogger.info("==>>${selectedItem.actionIdentifier}")

                                                }
                                            }
                                        }
                                    }

                                    "set_accountability_partner" -> {

                                        // A null friendEmail skips this block. Otherwise the
                                        // change status becomes 0 and the address is stored
                                        // Base64-encoded in FRIENDEMAIL_SECRET, the form
                                        // sendPartnerRequest decodes and validates.
                                        syncData.friendEmail?.let {
                                            TorleLioAppSharePref.AC_CHANAGE_REQUEST_STATUS = 0
                                            TorleLioAppSharePref.FRIENDEMAIL_SECRET =
                                                CommonUtils.encodeBase64(it)
                                        }

                                        // The partner switch is turned on with a null item name,
                                        // whether or not an email came with the entry.
                                        SwitchRepository().setPrefAndFirebaseValueStatus(
                                            GlobalScope,
                                            true,
                                            "swAccountabilityPartner",
                                            null,
                                        )

                                        removeFriendRequestId(syncData._id)

                                    }

                                    "remove_accountability_partner" -> {

                                        // Remove friend details locally
                                        TorleLioAppSharePref.FRIENDEMAIL_SECRET = ""
                                        // 2 is written for an approved removal. An approved set
                                        // writes 0, and a rejected set or removal writes 3.
                                        TorleLioAppSharePref.AC_CHANAGE_REQUEST_STATUS = 2

                                        SwitchRepository().setPrefAndFirebaseValueStatus(
                                            GlobalScope,
                                            false,
                                            "swAccountabilityPartner",
                                            null,
                                        )

                                        removeFriendRequestId(syncData._id)

                                    }

                                    "subscribe_to_torlelio_emails" -> {
                                        // An approved email subscription clears the unsubscribed
                                        // flag and changes nothing else.
                                        TorleLioAppSharePref.IS_FRIENDEMAIL_UNSUBSCRIBE = false
                                        removeFriendRequestId(syncData._id)
                                    }

                                }
                            } else {
                                // For rejected entries, partner set and remove requests record
                                // status 3, and other request types change no setting.
                                when (syncData.request) {
                                    "set_accountability_partner" -> {
                                        TorleLioAppSharePref.AC_CHANAGE_REQUEST_STATUS = 3
                                    }

                                    "remove_accountability_partner" -> {
                                        TorleLioAppSharePref.AC_CHANAGE_REQUEST_STATUS = 3
                                    }
                                }
                                // Every rejected entry's id is removed, whatever its request type.
                                removeFriendRequestId(syncData._id)
                            }
                        }
                    }

                }

            } catch (e: Exception) {
                // One failing entry ends the pass. Entries after it are handled on a later call.
                AppLogger.error(e)
            }
        }
    }

    /**
     * Asks the server to delete the signed-in user's account. The callback is always called once,
     * on the main thread, including when no user is signed in or the request fails. It gets true
     * only for a SetGooglePurchaseCancelData body with status 200.
     */
    fun deleteUserAccount(function: (Boolean) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            // Starting at false makes every path that does not reach a 200 answer report failure.
            var success = false

            try {
                val firebaseUserId = CommonUtils.currentUser?.uid
                // A null or empty uid skips the request, and the callback gets false.
                if (!firebaseUserId.isNullOrEmpty()) {
                    val params = DeleteUserAccountFirebaseParam(CommonUtils.currentUser?.uid ?: "")

                    val response = apiService.deleteUserAccount(params)

                    // The safe call accepts a null response. A body of another type leaves success
                    // false.
                    if (response?.body() is SetGooglePurchaseCancelData) {
                        success = ((response.body() as SetGooglePurchaseCancelData).status == 200)
                    }
                }
            } catch (e: Exception) {
                AppLogger.error(e)
                success = false
            }

            // The result is posted to the main thread, so the caller's callback can update the UI
            // directly.
            withContext(Dispatchers.Main){
                function(success)
            }
        }
    }

    /**
     * Runs a migration call and then fetches the user record, both in the caller's scope, so
     * cancelling that scope cancels both. The callback gets the record when its status is success,
     * or null otherwise, on the main thread.
     */
    fun fetchAndroidUser(coroutineScope : CoroutineScope , function: (TorleLioUserData?) -> Unit) {

        // Use the provided scope to launch the coroutine
        coroutineScope.launch(Dispatchers.IO) {

            try {
                val firebaseUserId = CommonUtils.currentUser?.uid
                if (!firebaseUserId.isNullOrEmpty()) {

                    // The migration response is ignored and its failure only logged, so the user
                    // fetch below runs either way. The migration is skipped without a uid.
                    var params = CoinHistoryParams()
                    apiService.migrateAccountabilityPartner(params)

                }
            } catch (e: Exception) {
                AppLogger.error(e)
            }

            // userData is declared outside the try so the catch can reset it, and the cache step
            // and callback below see its final value.
            var userData: TorleLioUserData? = null

            try {
                // The parameters are the device language, the literal 1, the uid or an empty
                // string, 0 and an empty string. The fetch is sent even when no user is signed in.
                val params = GetAndroidUserApiParam(
                    Locale.getDefault().language,
                    "1",
                    CommonUtils.currentUser?.uid ?: "",
                    0,
                    ""
                )


                val response = apiService.getUser(params)

                // A null response or a body of another type keeps userData null.
                if (response?.body() is TorleLioUserData) {
                    val androidUserApiResponse = response.body() as TorleLioUserData
                    // Only a status of exactly success is accepted. Any other status makes the
                    // callback receive null.
                    if (androidUserApiResponse.status == "success") {
                        userData = androidUserApiResponse
                    }
                }

            } catch (e: Exception) {
                AppLogger.error(e)
                userData = null
            }


            // The data part is cached as JSON only when present. A failed fetch leaves the
            // previously cached value in GET_ANDROID_USER_API_DATA unchanged.
            if (userData != null && userData.data !=null) {
                TorleLioAppSharePref.GET_ANDROID_USER_API_DATA =
                    CommonUtils.toJson(userData.data)
            }

            // Switch back to the Main thread
            withContext(Dispatchers.Main) {
                function(userData)
            }
        }
    }


    /**
     * Reports whether a signed-in user is available online. When the device is offline or has no
     * uid, false is reported at once on the caller's thread. Otherwise reload runs on an IO
     * coroutine and the answer comes on the main thread. The callback is optional.
     */
    fun checkUserSignedIn(function: ((Boolean) -> Unit)? = null) {

        // The network is checked before the user, so an offline device reports false even with a
        // user signed in.
        if (!ConnectivityAlertReceiver.ConnectivityHelper.isNetworkConnected()) {
            function?.invoke(false)
            AppLogger.info("==>>user is offline-- please turn on internet")

            return
        }

        // A signed-in user without a uid is treated the same as no user.
        if (CommonUtils.currentUser?.uid == null) {
            function?.invoke(false)
            AppLogger.info("==>>user is not sign in")

            return
        }

        GlobalScope.launch(Dispatchers.IO) {

            try {
                // Reload user to check if it's still valid
                CommonUtils.currentUser?.reload()

                // True is reported whenever the reload call returns without throwing.
                withContext(Dispatchers.Main) {
                    function?.invoke(true)

                }

            } catch (e: Exception) {
                // A throwing reload is logged and reported as false on the main thread.
                AppLogger.error(e)
                withContext(Dispatchers.Main) {
                    function?.invoke(false)
                }
            }
        }
    }


    /**
     * Asks the server to cancel the purchase of planName identified by purchaseToken. The callback
     * gets true only for a SetGooglePurchaseCancelData body with status 200.
     */
    fun cancelGooglePurchase(
        planName: String,
        purchaseToken: String,
        function: (Boolean) -> Unit,
    ) {

        // When offline, false is reported at once on the caller's thread and no coroutine starts.
        if (!ConnectivityAlertReceiver.ConnectivityHelper.isNetworkConnected()) {
            function(false)
            AppLogger.info("==>>user is offline-- please turn on internet")
        } else {

            // The parameters hold only the plan and token. The uid is checked below but not sent
            // in them.
            val params = SetGooglePurchaseCancelParams(
                planName,
                purchaseToken,
            )

            // launch without a dispatcher runs the request on Dispatchers.Default, while the other
            // calls in this class use Dispatchers.IO.
            GlobalScope.launch {
                var success = false

                try {
                    // Without a uid the request is skipped and false is reported.
                    val firebaseUserId = CommonUtils.currentUser?.uid
                    if (!firebaseUserId.isNullOrEmpty()) {
                        val response = apiService.setGooglePurchaseCancel(params)

                        if (response?.body() is SetGooglePurchaseCancelData) {
                            success = ((response.body() as SetGooglePurchaseCancelData).status == 200)
                        }
                    }
                } catch (e: Exception) {
                    AppLogger.error(e)
                    success = false
                }

                // The result is delivered on the main thread whether the request succeeded, failed
                // or was skipped.
                withContext(Dispatchers.Main){
                    function(success)
                }
            }
        }
    }


    // User can raise this request to accountability partner
    fun sendPartnerRequest(
        requestType: String,
        requestName: String,
        requestData: String,
        function: (String, Boolean) -> Unit,
    ) {

        // When offline, the callback gets the networkIsOff text and false on the caller's thread,
        // and a toast shows the same message.
        if (!ConnectivityAlertReceiver.ConnectivityHelper.isNetworkConnected()) {
            function(BlockerApplication.ContextHolder.getAppContext().getString(R.string.networkIsOff), false)
            AppLogger.info("==>>user is offline-- please turn on internet")

            makeToastFromRes(R.string.networkIsOff, AppContextProvider.getContext(), 0).show()
        } else {

            // When signed out, the callback gets the signInRequired text and false, without a
            // toast.
            if (CommonUtils.currentUser == null) {
                function(BlockerApplication.ContextHolder.getAppContext().getString(R.string.signInRequired), false)

            } else {

                // The request goes out when FRIENDEMAIL_SECRET decodes to a valid email or the
                // own-flow preference is set. With neither, no network call is made.
                if (CommonUtils.isValidEmail(
                        CommonUtils.decodeBase64(TorleLioAppSharePref.FRIENDEMAIL_SECRET),
                    )
                    || TorleLioAppSharePref.ACCESSIBILITY_PARTNER_OWN_FLOW_PREFERENCE.isNotEmpty()
                ) {

                    // From here on, every reply is delivered on the main thread.
                    GlobalScope.launch(Dispatchers.IO) {
                        var replied = false
                        try {
                            // The uid and email are taken with !!, so a user without an email
                            // throws inside the try, and the callback gets somethingWentWrong.
                            val params = CreateVerificationSessionParam(
                                CommonUtils.currentUser!!.uid,
                                CommonUtils.currentUser!!.email!!,
                                requestType,
                                requestName,
                                requestData,
                            )
                            // The coroutine waits here for the server's answer before any reply is
                            // built.
                            val apiResponse = apiService.createVerificationSession(params)


                            AppLogger.info("createVerificationSession=>> ${CommonUtils.toJson(apiResponse.body())}")

                            // replied is set as soon as the response is in hand, before the switch
                            // to the main thread.
                            replied = true


                            withContext(Dispatchers.Main) {


                                // Each status gets a toast and the same text in the callback. 200
                                // gives requestSent with true. 250 gives requestAlreadyVerified,
                                // 252 accessRequestAlreadyPending, 253
                                // accessRequestAlreadyApproved and 255 pendingAccessRequest, all
                                // with false. 254 is handled separately.
                                if (apiResponse?.body() is CreateVerificationSessionData) {
                                    val statusString =
                                        (apiResponse?.body() as CreateVerificationSessionData)
                                    when (statusString.status) {
                                        // 200 is the only status that reports true.
                                        200 -> {
                                            makeToastFromRes(
                                                R.string.requestSent,
                                                AppContextProvider.getContext(),
                                                0,
                                            ).show()
                                            function(
                                                BlockerApplication.ContextHolder.getAppContext().getString(
                                                    R.string.requestSent,
                                                ),
                                                true,
                                            )
                                        }

                                        250 -> {
                                            makeToastFromRes(
                                                R.string.requestAlreadyVerified,
                                                AppContextProvider.getContext(),
                                                0,
                                            ).show()
                                            function(
                                                BlockerApplication.ContextHolder.getAppContext().getString(
                                                    R.string.requestAlreadyVerified,
                                                ),
                                                false,
                                            )
                                        }

                                        252 -> {
                                            makeToastFromRes(
                                                R.string.accessRequestAlreadyPending,
                                                AppContextProvider.getContext(),
                                                0,
                                            ).show()
                                            function(
                                                BlockerApplication.ContextHolder.getAppContext().getString(
                                                    R.string.accessRequestAlreadyPending,
                                                ),
                                                false,
                                            )
                                        }

                                        253 -> {
                                            makeToastFromRes(
                                                R.string.accessRequestAlreadyApproved,
                                                AppContextProvider.getContext(),
                                                0,
                                            ).show()
                                            function(
                                                BlockerApplication.ContextHolder.getAppContext().getString(
                                                    R.string.accessRequestAlreadyApproved,
                                                ),
                                                false,
                                            )
                                        }

                                        254 -> {
                                            // When the own-flow preference is set, status 254
                                            // turns the partner switch on, and the callback still
                                            // gets the not-verified message with false.
                                            if (TorleLioAppSharePref.ACCESSIBILITY_PARTNER_OWN_FLOW_PREFERENCE.isNotEmpty()) {
                                                SwitchRepository().setPrefAndFirebaseValueStatus(
                                                    GlobalScope,
                                                    true,
                                                    "swAccountabilityPartner",
                                                    null
                                                )
                                                function(
                                                    BlockerApplication.ContextHolder.getAppContext().getString(
                                                        R.string.accountability_partner_is_not_verified,
                                                    ),
                                                    false,
                                                )
                                            } else {
                                                // Without the own-flow preference, 254 also shows
                                                // the not-verified toast. With it set, no toast is
                                                // shown.
                                                makeToastFromRes(
                                                    R.string.accountability_partner_is_not_verified,
                                                    AppContextProvider.getContext(),
                                                    0,
                                                ).show()
                                                function(
                                                    BlockerApplication.ContextHolder.getAppContext().getString(
                                                        R.string.accountability_partner_is_not_verified,
                                                    ),
                                                    false,
                                                )
                                            }
                                        }

                                        255 -> {
                                            makeToastFromRes(
                                                R.string.pendingAccessRequest,
                                                AppContextProvider.getContext(),
                                                0,
                                            ).show()
                                            function(
                                                BlockerApplication.ContextHolder.getAppContext().getString(
                                                    R.string.pendingAccessRequest,
                                                ),
                                                false,
                                            )
                                        }

                                        else -> {
                                            // Any status not listed reports somethingWentWrong and
                                            // false, without a toast.
                                            function(
                                                BlockerApplication.ContextHolder.getAppContext().getString(
                                                    R.string.somethingWentWrong,
                                                ),
                                                false,
                                            )
                                        }
                                    }
                                } else {
                                    // A body of another type, or no body, gets somethingWentWrong
                                    // and false, without a toast.
                                    function(
                                        BlockerApplication.ContextHolder.getAppContext().getString(R.string.somethingWentWrong),
                                        false,
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            // The failure callback is delivered on the main thread, like every
                            // other reply. Exceptions thrown once the Main block has been entered
                            // are only logged, so the callback is not invoked a second time.
                            AppLogger.error(e)
                            if (!replied) {
                                withContext(Dispatchers.Main) {
                                    function(
                                        BlockerApplication.ContextHolder.getAppContext().getString(R.string.somethingWentWrong),
                                        false,
                                    )
                                }
                            }
                        }
                    }
                } else {
                    // With no partner email and no own-flow preference, the callback gets the
                    // not-verified text and false at once, on the caller's thread and without a
                    // toast.
                    function(
                        BlockerApplication.ContextHolder.getAppContext().getString(R.string.accountability_partner_is_not_verified),
                        false,
                    )
                }
            }
        }
    }


    /**
     * These members need no instance. The instance methods above call removeFriendRequestId
     * unqualified, and other code can reach both through the class name.
     */
    companion object {

        /**
         * Schedules a time-delay request locally instead of calling the server. After the network,
         * user and permission checks, it hands the JSON of a CreateTimeDelaySessionParam to
         * PartnerRequestLauncher.scheduleTimeDelayAlarm. Every reply is delivered synchronously on
         * the caller's thread.
         */
        fun sendAccessCodeRequest(
            requestType: String,
            requestName: String,
            requestData: String,
            function: (String, Boolean) -> Unit,
        ) {

            // When offline, the callback gets networkIsOff and false, and a toast with the same
            // text is shown.
            if (!ConnectivityAlertReceiver.ConnectivityHelper.isNetworkConnected()) {
                function(BlockerApplication.ContextHolder.getAppContext().getString(R.string.networkIsOff), false)
                AppLogger.info("==>>user is offline-- please turn on internet")

                makeToastFromRes(R.string.networkIsOff, AppContextProvider.getContext(), 0).show()
            } else {

                // When signed out, the callback gets signInRequired and false, without a toast,
                // and the method returns.
                if (CommonUtils.currentUser == null) {
                    function(BlockerApplication.ContextHolder.getAppContext().getString(R.string.signInRequired), false)

                    return
                }

                // The request goes ahead only when ASK_ACCESS_CODE is true and the own-flow
                // preference is set. For example, ASK_ACCESS_CODE true with an empty preference
                // still gets the toggePermissions text and false.
                if (!TorleLioAppSharePref.ASK_ACCESS_CODE || TorleLioAppSharePref.ACCESSIBILITY_PARTNER_OWN_FLOW_PREFERENCE.isEmpty()) {
                    function(
                        BlockerApplication.ContextHolder.getAppContext().getString(R.string.toggePermissions),
                        false
                    )


                } else {
                    // The fifth argument is an empty string and requestData goes last. With no
                    // email on the user, !! throws, and the exception reaches the caller.
                    val params = CreateTimeDelaySessionParam(
                        CommonUtils.currentUser!!.uid,
                        CommonUtils.currentUser!!.email!!,
                        requestType,
                        requestName,
                        "",
                        requestData,
                    )


                    // requestData is decoded only to read actionIdentifier for the alarm. A null
                    // decode result schedules with identifier 0. For example, created at
                    // 1,700,000,000,000 ms, the alarm is set for 1,700,086,400,000.
                    val accessCodeRequestData = CommonUtils.fromJson(
                        AccessCodeRequestDataModel::class.java,
                        requestData
                    )

                    // The request becomes due 24 hours from now
                    PartnerRequestLauncher.scheduleTimeDelayAlarm(
                        (accessCodeRequestData?.actionIdentifier ?: 0),
                        CommonUtils.toJson(params),
                        DateTime().plusHours(24).millis
                    )

                    // requestSent and true are reported as soon as the alarm is scheduled, and no
                    // server answer is awaited.
                    function(BlockerApplication.ContextHolder.getAppContext().getString(R.string.requestSent), true)


                }
            }
        }

        /**
         * A null id is looked up as the empty string.
         */
        fun removeFriendRequestId(docId: String?) {
            // An id that is not present leaves FRIEND_REQUEST_IDS unchanged, so a repeated removal
            // changes nothing.
            if (TorleLioAppSharePref.FRIEND_REQUEST_IDS.contains(docId ?: "")) {
                TorleLioAppSharePref.FRIEND_REQUEST_IDS.remove(docId ?: "")
            }
        }


    }

    /**
     * Sends a purchase to the backend on a background coroutine. The callback gets, on the main
     * thread, whether the server recorded it.
     */
    fun sendPaymentData(params: PushPaymentDataRequestParamNew, callback: ((Boolean) -> Unit)?) {
        // The request and the callback are left to setPaymentsCoroutine. This method only starts
        // it on an IO coroutine and returns.
        GlobalScope.launch(Dispatchers.IO) {
            setPaymentsCoroutine(params, callback)
        }
    }

    /**
     * The same request as sendPaymentData, under the name the anonymous-purchase sync uses.
     */
    fun pushPaymentDataNew(params: PushPaymentDataRequestParamNew, callback: ((Boolean) -> Unit)?) {
        sendPaymentData(params, callback)
    }

    /**
     * Asks the server to send the signed-in user's daily report to the partner. reportTitle and
     * reportText describe the day on this side and are only logged. Nothing is sent without a user.
     */
    fun sendDailyReport(reportTitle: String, reportText: String) {
        // The uid is captured before the launch, and only the uid is sent, wrapped in
        // SendBlockListUserReportParam.
        val user = CommonUtils.currentUser ?: return
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val response = apiService.sendDailyReport(SendBlockListUserReportParam(user.uid))
                AppLogger.info("sendDailyReport($reportTitle: $reportText)==>>${response.body?.status}")
            } catch (e: Exception) {
                AppLogger.error(e)
            }
        }
    }

    /**
     * Records a blocked website, and the app it was opened in, for the signed-in user's daily
     * report. Failures are only logged.
     */
    suspend fun sendWebsiteReport(website: String, appName: String) {
        try {
            // Runs in the caller's coroutine and suspends until the request ends. deviceType is
            // the fixed string android, and the response is not read.
            apiService.getDailyReports(DailyReportsParam(name = website, deviceType = "android", appName = appName))
        } catch (e: Exception) {
            AppLogger.error(e)
        }
    }

    /**
     * Asks partnerEmail to become the accountability partner. The callback gets the verification
     * code and true, or an error text and false, on the main thread.
     */
    fun setAccountabilityPartner(partnerEmail: String, callback: ((String, Boolean) -> Unit)?) {
        // partnerEmail is passed on as given. This method only moves the work to an IO coroutine
        // and returns.
        GlobalScope.launch(Dispatchers.IO) {
            setAccountabilityPartnerCoroutine(partnerEmail, callback)
        }
    }

    /**
     * Withdraws the sync request with this verification code. The callback gets the server's
     * status, or 400 on any failure, on the main thread.
     */
    fun removeSyncRequest(verificationCode: String, callback: ((Int) -> Unit)?) {
        // The verification code is passed on as given, and the method returns before the request
        // is sent.
        GlobalScope.launch(Dispatchers.IO) {
            removeSyncRequestCoroutine(verificationCode, callback)
        }
    }

    /**
     * Opens a Stripe customer portal session; on success its URL is stored in
     * CREATE_STRIPE_CUSTOMER_PORTAL_NEW_URL. The result arrives on the main thread.
     */
    fun createStripeCustomerPortal(customerId: String, result: ((Boolean) -> Unit)?) {
        GlobalScope.launch(Dispatchers.IO) {
            // CreateStripeCustomerPortal receives this instance along with the customer id and
            // callback, and is invoked at once on the IO coroutine.
            CreateStripeCustomerPortal(customerId, this@TorleLioApiCalls, result).invoke()
        }
    }

    /**
     * Sets the chat user name. The callback gets the server's message, or null on failure, on the
     * main thread.
     */
    fun setUserNameOfUid(params: SetUserNameParam, callback: ((String?) -> Unit)?) {
        // The parameters go to setUserNameCoroutine unchanged on an IO coroutine.
        GlobalScope.launch(Dispatchers.IO) {
            setUserNameCoroutine(params, callback)
        }
    }

    /**
     * Sets a new password for the account with this e-mail. The callback gets whether the server
     * accepted it, on the main thread.
     */
    suspend fun updatePassword(email: String, newPassword: String, callback: ((Boolean) -> Any?)?) {
        // Suspends in the caller's coroutine instead of launching one. The lambda adapts the
        // Boolean callback, and a null callback is not called.
        updatePasswordCoroutine(email, newPassword) { callback?.invoke(it) }
    }

    /**
     * Does nothing without a signed-in user. Otherwise it captures that user and dismisses the
     * link on an IO coroutine, returning before the dismissal is done. Callers that sign out, such
     * as identifier 10 above, call it first.
     */
    fun dismissRequest(requestId: String) {
        CommonUtils.currentUser?.also {

            GlobalScope.launch(Dispatchers.IO) {

                // Dismiss past user request
                setVerificationLinkCoroutine(it, requestId)
            }
        }
    }


    /**
     * Declared as a member extension, so it can only be called where a TorleLioApiCalls dispatch
     * receiver is in scope. this@syncLinksByType refers to the extension receiver.
     */
    fun TorleLioApiCalls.syncLinksByType(type: String) {

        // The launched coroutine only chooses which poll to start. Each poll launches its own
        // coroutine and returns, so this one ends almost at once.
        GlobalScope.launch(Dispatchers.IO) {

            // Time-delay links and partner decisions are polled by their own calls.
            if (type == "time_delay_for_request") {
                this@syncLinksByType.processTimeDelayNotifications()
            } else {
                // Any type other than time_delay_for_request, including an empty string, polls the
                // partner decisions.
                this@syncLinksByType.processApproveRejectNotifications()
            }

        }

    }


}
