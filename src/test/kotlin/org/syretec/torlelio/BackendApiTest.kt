/*
 * Calls each backend job through the app's own calling code: TorleLioApiCalls, view models and
 * helper objects. Each test first signs a new random e-mail user into Firebase Auth and mirrors it
 * into CommonUtils.currentUser. Results that come back through callbacks are written into local
 * variables and read with await, which keeps the main looper running. Each test checks the app
 * side (preferences, Success values of view-model state, toasts) and the backend side (recorded
 * requests, user documents, links, outbox). Partner flows take three steps: the app sends a
 * request, the test answers it with backend.answerRequest, and processApproveRejectNotifications
 * applies the answer. Afterwards the current user is cleared and signed out.
 */
package org.syretec.torlelio

import addictiontest.PornAddictionTestState
import android.os.Looper
import app.blocker.config.FilterOption
import app.blocker.prompts.CommonUtils
import app.feed.username.FeedSetUserNameState
import app.model.enums2.PartnerSentenceType
import app.pelmera.PelmeRaState
import app.premium.items.PremiumBannerHelper
import app.purchase.NewPurchasePremiumPageState
import app.setgoal.SetGoalState
import app.splashscreen.callWithDelay
import app.streak.leaderboard.StreakLeaderBoardState
import app.streakinfo.StreakInfoState
import app.subscription.SubscriptionManager
import backend.BackendServer
import belderel.CallAccessibilityEmail
import belderel.CheckAccountabilityPartnerRequest
import belderel.TorleLioApiCalls
import belderel.TorleLioApiService
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.withState
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.gson.Gson
import com.google.gson.JsonParser
import goalsetting.GoalSettingPageState
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.features.feedSetUserName.DialogFeedSetUserNameViewModel
import org.syretec.torlelio.features.newBlocklistWhitelistPage.data.NewGetWordActionDataItem
import org.syretec.torlelio.features.newPurchasePremiumPage.NewPurchasePremiumPageViewModel
import org.syretec.torlelio.features.pornAddictionTest.PornAddictionTestViewModel
import org.syretec.torlelio.features.streakInfo.goalSetting.GoalSettingPageViewModel
import org.syretec.torlelio.features.streakInfo.setGoalPage.SetGoalViewModel
import org.syretec.torlelio.features.streakInfo.streakInfoMain.StreakInfoViewModel
import org.syretec.torlelio.features.streakInfo.streakLeaderBoard.StreakLeaderBoardViewModel
import org.syretec.torlelio.features.streakInfo.strekHistory.PelmeRaViewModel
import org.syretec.torlelio.features.switchPage.ralveRex.RalveRexViewModel
import org.syretec.torlelio.model.AccessCodeRequestDataModel
import org.syretec.torlelio.model.PushPaymentDataRequestParamNew
import org.syretec.torlelio.model.TorleLioUserData
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import ralverex.RalveRexState
import switches.SwitchRepository
import switchpage.PartnerRequestLauncher
import utils.FirebaseValueUtils
import wordactions.WordActionUtils

/** The backend jobs, each through the app's own calling code, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class BackendApiTest {
    /**
     * Kept so that stopHost can stop the backend and the tests can read what it recorded.
     */
    private lateinit var backend: BackendServer
    private lateinit var api: TorleLioApiService

    @Before
    fun startHost() {
        backend = StartRun.startHost()
        // Resolved from Koin only after the backend has been started.
        api = KoinJavaComponent.get(TorleLioApiService::class.java)
    }

    @After
    fun stopHost() {
        // Both the mirrored user and the Firebase session are cleared, so the next test's signIn
        // starts from nobody.
        CommonUtils.currentUser = null
        FirebaseAuth.getInstance().signOut()
        StartRun.stopHost(backend)
    }

    /**
     * A random UUID address means every call creates a new account, so calling it again within a
     * test switches to a different user.
     */
    private fun signIn(): FirebaseUser {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("u${UUID.randomUUID()}@example.org", "secret12")
        return FirebaseAuth.getInstance().currentUser!!.also { CommonUtils.currentUser = it }
    }

    /** The stored request ids, read from the preferences themselves rather than through a second live set. */
    private fun storedRequestIds(): Set<String> = TorleLioAppSharePref.preferences
        .getStringSet(TorleLioAppSharePref.getPrefKey(TorleLioAppSharePref::FRIEND_REQUEST_IDS), null).orEmpty()

    /** Runs the main thread until [value] gives non-null. */
    private fun <T> await(value: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            // The main looper is idled before each check, so callbacks posted to it have run by
            // then; after 10 s the wait fails with AssertionError.
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no result in 10 s")
    }

    private fun setWord(action: FilterOption, item: NewGetWordActionDataItem): Boolean {
        // Stays null until the callback runs, so await waits for the job to finish and then
        // returns the flag the job reported.
        var done: Boolean? = null
        WordActionUtils.setWordAction(GlobalScope, action, item, callback = { done = it })
        return await { done }
    }

    @Test
    fun blocklistWordIsAddedThenRemovedAndTheListComesBackFromTheBackend() {
        signIn()
        assertTrue(setWord(FilterOption.ACTION_ADD, NewGetWordActionDataItem(type = "block", category = "keyword", name = "casino")))
        // A successful add also refreshes the saved word-list JSON, which must now contain the
        // added name.
        assertTrue(TorleLioAppSharePref.GET_KEYWORD_WEBSITE_APP_API_DATA.contains("\"name\":\"casino\""))

        var list: List<NewGetWordActionDataItem>? = null
        WordActionUtils.getWordActionCall(GlobalScope) { list = it }
        // single() requires the backend's list to hold exactly the word just added; that fetched
        // item, with the backend's fields, is the one removed.
        val item = await { list }.single()
        assertTrue(setWord(FilterOption.ACTION_REMOVE, item))
        assertFalse(TorleLioAppSharePref.GET_KEYWORD_WEBSITE_APP_API_DATA.contains("casino"))
    }

    @Test
    fun failedListFetchReportsFailureAndKeepsTheSavedList() {
        signIn()
        assertTrue(setWord(FilterOption.ACTION_ADD, NewGetWordActionDataItem(type = "block", category = "website", name = "bad.example")))
        val saved = TorleLioAppSharePref.GET_KEYWORD_WEBSITE_APP_API_DATA
        // The list fetch now fails with 500. The add reports false because it includes that fetch,
        // and the saved list stays as it was.
        backend.fail("getWordAction", 500)
        assertFalse(setWord(FilterOption.ACTION_ADD, NewGetWordActionDataItem(type = "block", category = "website", name = "worse.example")))
        assertEquals(saved, TorleLioAppSharePref.GET_KEYWORD_WEBSITE_APP_API_DATA)
    }

    @Test
    fun partnerRequestIsSentAndItsApprovalTurnsTheSwitchOff() {
        val user = signIn()
        // Sets the partner e-mail as it is stored, base64-encoded, and turns the adult block on so
        // its switch-off can be observed.
        TorleLioAppSharePref.FRIENDEMAIL_SECRET = CommonUtils.encodeBase64("buddy@example.org")
        TorleLioAppSharePref.BLOCK_ADULT = true
        var shown: Pair<String, String>? = null
        PartnerRequestLauncher.launchPartnerRequest(
            GlobalScope, PartnerSentenceType.PARTNER_FRIEND, 1, "buddy@example.org", apiWithParamsCalls = api
        ) { shown = it }
        await { shown }
        // The user's only request must carry the partner e-mail, and its _id must be among the
        // stored request ids.
        val request = backend.requestsOf(user.uid).single()
        assertEquals("buddy@example.org", request.get("friendEmail").asString)
        val id = request.get("_id").asString
        assertTrue(id in TorleLioAppSharePref.FRIEND_REQUEST_IDS)

        backend.answerRequest(id, true)
        TorleLioApiCalls().processApproveRejectNotifications()
        // takeIf turns false into null, so await waits until the id has left the stored set rather
        // than returning at once.
        await { (id !in storedRequestIds()).takeIf { it } }
        assertFalse(TorleLioAppSharePref.BLOCK_ADULT)
        // The switch-off must reach the backend as a setSwitch request for swHeart with status
        // false.
        await { backend.requests("setSwitch").lastOrNull { it.get("uid")?.asString == user.uid } }
            .let { assertEquals("swHeart", it.get("switchId").asString); assertFalse(it.get("status").asBoolean) }
    }

    @Test
    fun accountabilityPartnerIsSetOnApprovalAndARejectionIsRecorded() {
        val user = signIn()
        val apiCalls = TorleLioApiCalls()
        var code: String? = null
        // The code is kept only when the callback reports success, so await fails if the request
        // is refused.
        apiCalls.setAccountabilityPartner("partner@example.org") { c, ok -> if (ok) code = c }
        await { code }

        // While that request waits, asking for another partner answers 500 with the pending e-mail and code.
        var check: Triple<Int, String, String>? = null
        // The check is invoked inside a coroutine, and its three values are collected into a
        // Triple for comparison.
        GlobalScope.launch { CheckAccountabilityPartnerRequest(apiCalls, "other@example.org") { s, d, m -> check = Triple(s, d, m) }.invoke() }
        assertEquals(Triple(500, "partner@example.org", code!!), await { check })

        backend.answerRequest(code!!, true)
        apiCalls.processApproveRejectNotifications()
        // Approval stores the partner e-mail base64-encoded and sets accountabilityPartner on the
        // server user.
        await { TorleLioAppSharePref.FRIENDEMAIL_SECRET.takeIf { it.isNotEmpty() } }
        assertEquals("partner@example.org", CommonUtils.decodeBase64(TorleLioAppSharePref.FRIENDEMAIL_SECRET))
        assertEquals("partner@example.org", backend.user(user.uid).get("accountabilityPartner").asString)

        var second: String? = null
        apiCalls.setAccountabilityPartner("next@example.org") { c, ok -> if (ok) second = c }
        // A second request is rejected; once its id leaves the stored set,
        // AC_CHANAGE_REQUEST_STATUS must be 3.
        backend.answerRequest(await { second }, false)
        apiCalls.processApproveRejectNotifications()
        await { (second !in storedRequestIds()).takeIf { it } }
        assertEquals(3, TorleLioAppSharePref.AC_CHANAGE_REQUEST_STATUS)
    }

    @Test
    fun withdrawingASyncRequestAnswersTheServersStatus() {
        signIn()
        val apiCalls = TorleLioApiCalls()
        var code: String? = null
        apiCalls.setAccountabilityPartner("partner@example.org") { c, ok -> if (ok) code = c }
        await { code }
        var status: Int? = null
        // An unknown code is answered with 400 and the pending request's code with 200; status is
        // reset in between so the second await cannot return the old value.
        apiCalls.removeSyncRequest("no-such-code") { status = it }
        assertEquals(400, await { status })
        status = null
        apiCalls.removeSyncRequest(code!!) { status = it }
        assertEquals(200, await { status })
    }

    @Test
    fun relapseResetsTheStreakAndTheHistoryShowsTheEndedStreak() {
        val user = signIn()
        val goals = GoalSettingPageViewModel(GoalSettingPageState(), api, TorleLioApiCalls())
        goals.relapse()
        // After the relapse finishes, the server user has a currentStreak, and the refreshed user
        // JSON in the preferences must contain it.
        await { withState(goals) { it.isRelapseLoading as? Success } }
        assertTrue(backend.user(user.uid).has("currentStreak"))
        await { TorleLioAppSharePref.GET_ANDROID_USER_API_DATA.takeIf { "currentStreak" in it } }

        val history = PelmeRaViewModel(PelmeRaState(), api)
        // The history groups entries by year; the new user has exactly one year holding exactly
        // one entry, the relapsed streak.
        val years = await { withState(history) { it.pelmeRaList as? Success }?.invoke() }
        assertEquals("relapsed", years.values.single().single().status)
    }

    @Test
    fun paymentIsRecordedAndItsCancellationReachesTheProfile() {
        val user = signIn()
        val apiCalls = TorleLioApiCalls()
        var sent: Boolean? = null
        apiCalls.sendPaymentData(PushPaymentDataRequestParamNew(1, "google", "yearly", "order-1", "token-1")) { sent = it }
        assertTrue(await { sent })
        // Sending the payment marks premiumStatus active; cancelling with the same token marks it
        // canceled, and an unknown token reports false.
        assertEquals("active", backend.user(user.uid).getAsJsonObject("premiumInformation").get("premiumStatus").asString)

        var canceled: Boolean? = null
        apiCalls.cancelGooglePurchase("yearly", "token-1") { canceled = it }
        assertTrue(await { canceled })
        assertEquals("canceled", backend.user(user.uid).getAsJsonObject("premiumInformation").get("premiumStatus").asString)
        canceled = null
        apiCalls.cancelGooglePurchase("yearly", "unknown-token") { canceled = it }
        assertFalse(await { canceled })
    }

    @Test
    fun accountDeletionFailsForAnUnknownUserAndSucceedsForAKnownOne() {
        signIn()
        val apiCalls = TorleLioApiCalls()
        var deleted: Boolean? = null
        // Deletion fails while the backend has no record of the user; it succeeds after
        // fetchAndroidUser has answered with status "success".
        apiCalls.deleteUserAccount { deleted = it }
        assertFalse(await { deleted })

        var fetched = false
        apiCalls.fetchAndroidUser(GlobalScope) { fetched = it?.status == "success" }
        await { fetched.takeIf { it } }
        deleted = null
        apiCalls.deleteUserAccount { deleted = it }
        assertTrue(await { deleted })
    }

    @Test
    fun chatUserNameIsSetAndATakenNameIsRefused() {
        signIn()
        // The first load must finish before submitting; takeIf then skips empty messages, so await
        // waits for the submit's own message.
        val first = DialogFeedSetUserNameViewModel(FeedSetUserNameState(), api, FirebaseValueUtils())
        await { withState(first) { it.netWorkCallMessage as? Success } }
        first.submitUserName("alex")
        assertEquals(BlockerApplication.getAppContext().getString(R.string.success), await { withState(first) { it.netWorkCallMessage as? Success }?.invoke()?.takeIf { it.isNotEmpty() } })
        // Opened again, the dialog finds the user's name and reports it.
        val again = DialogFeedSetUserNameViewModel(FeedSetUserNameState(), api, FirebaseValueUtils())
        assertEquals(BlockerApplication.getAppContext().getString(R.string.success), await { withState(again) { it.netWorkCallMessage as? Success }?.invoke() })

        // A second account with no kept chat name asks for the same name and must be refused with
        // username_taken_error.
        signIn()
        TorleLioAppSharePref.CHAT_USERNAME = ""
        val second = DialogFeedSetUserNameViewModel(FeedSetUserNameState(), api, FirebaseValueUtils())
        await { withState(second) { it.netWorkCallMessage as? Success } }
        second.submitUserName("alex")
        val taken = BlockerApplication.getAppContext().getString(R.string.username_taken_error)
        assertEquals(taken, await { withState(second) { it.netWorkCallMessage as? Success }?.invoke()?.takeIf { it.isNotEmpty() } })
    }

    @Test
    fun accessibilityEmailAndDailyReportAreSent() {
        val user = signIn()
        var sent: Boolean? = null
        // The accessibility e-mail must land in the backend outbox, addressed to the signed-in
        // user's e-mail.
        GlobalScope.launch { CallAccessibilityEmail(false, TorleLioApiCalls(), "", "") { sent = it }.invoke() }
        assertTrue(await { sent })
        assertEquals(user.email, backend.outbox().last().get("email").asString)

        val apiCalls = TorleLioApiCalls()
        // sendWebsiteReport is suspending and is run to completion first; the backend's last
        // getDailyReports request must then carry the reported site.
        runBlocking { apiCalls.sendWebsiteReport("bad.example", "Chrome") }
        apiCalls.sendDailyReport("Today", "1 site")
        await { backend.requests("sendDailyReport").lastOrNull { it.get("uid").asString == user.uid } }
        assertEquals("bad.example", backend.requests("getDailyReports").last().get("name").asString)
    }

    @Test
    fun timeDelayRequestIsAppliedOnceADayHasPassedAndItsLinkDismissed() {
        val user = signIn()
        TorleLioAppSharePref.ACCESSIBILITY_PARTNER_OWN_FLOW_PREFERENCE = "own"
        TorleLioAppSharePref.BIND_ADMIN = true
        TorleLioAppSharePref.BLOCK_ADULT = true
        // Two requests are sent, with actions 2 and then 1, and each must report success before
        // the next one is sent.
        for (action in listOf(2, 1)) {
            var sent: Boolean? = null
            val data = Gson().toJson(AccessCodeRequestDataModel(action, "", "", ""))
            TorleLioApiCalls().sendPartnerRequest("uninstall", "me", data) { _, ok -> sent = ok }
            assertTrue(await { sent })
        }
        // Destructuring takes the user's first two links; the second is the one checked as a
        // time-delay request.
        val (recent, old) = backend.links(user.uid)
        assertEquals("time_delay_for_request", old.get("requestWork").asString)

        // The server raised the second one more than a day ago; the first is still within its day.
        old.addProperty("apiHitTime", System.currentTimeMillis() - TimeUnit.HOURS.toMillis(25))
        TorleLioApiCalls().processTimeDelayNotifications()
        // Processing must leave only the recent link; BLOCK_ADULT ends up off while BIND_ADMIN
        // stays on.
        await { backend.links(user.uid).takeIf { it == listOf(recent) } }
        assertFalse(TorleLioAppSharePref.BLOCK_ADULT)
        assertTrue(TorleLioAppSharePref.BIND_ADMIN)
    }

    @Test
    fun partnerRemovalIsAskedOfThePartnerAndAppliedOnApproval() {
        val user = signIn()
        val apiCalls = TorleLioApiCalls()
        TorleLioAppSharePref.FRIENDEMAIL_SECRET = CommonUtils.encodeBase64("partner@example.org")
        val page = RalveRexViewModel(RalveRexState(), api, apiCalls, SwitchRepository())
        // The server knows no partner for this user yet: the removal fails.
        page.removeAccountabilityPartner()
        val failed = BlockerApplication.getAppContext().getString(R.string.accountability_partner_removal_fail)
        // The page reports failure through the first value of its requestState pair.
        assertEquals(failed, await { withState(page) { it.requestState as? Success }?.invoke()?.first })

        var code: String? = null
        apiCalls.setAccountabilityPartner("partner@example.org") { c, ok -> if (ok) code = c }
        backend.answerRequest(await { code }, true)
        apiCalls.processApproveRejectNotifications()
        await { (code !in storedRequestIds()).takeIf { it } }
        page.removeAccountabilityPartner()
        // The second removal is confirmed by a message that differs from the failure text, and by
        // the user's last recorded request being remove_accountability_partner.
        await { withState(page) { (it.requestState as? Success)?.invoke()?.takeIf { p -> p.first != failed } } }
        val removal = backend.requestsOf(user.uid).last()
        assertEquals("remove_accountability_partner", removal.get("request").asString)

        backend.answerRequest(removal.get("_id").asString, true)
        apiCalls.processApproveRejectNotifications()
        // Approving the removal sets the status to 2, clears the stored partner e-mail and removes
        // accountabilityPartner from the server user.
        await { (TorleLioAppSharePref.AC_CHANAGE_REQUEST_STATUS == 2).takeIf { it } }
        assertEquals("", TorleLioAppSharePref.FRIENDEMAIL_SECRET)
        assertFalse(backend.user(user.uid).has("accountabilityPartner"))
    }

    @Test
    fun leaderboardListsTheUsersStreaksWithTheirCountries() {
        for (country in listOf("DE", "FR")) {
            val user = signIn()
            TorleLioAppSharePref.DEVICE_COUNRTY_CODE = country
            // Each user's country reaches the backend through setUserInformation before its
            // relapse creates a streak; containsAll still allows other users' rows on the board.
            CommonUtils.setDeviceInfoToFb(GlobalScope)
            await { backend.requests("setUserInformation").lastOrNull { it.get("uid").asString == user.uid } }
            val goals = GoalSettingPageViewModel(GoalSettingPageState(), api, TorleLioApiCalls())
            goals.relapse()
            await { withState(goals) { it.isRelapseLoading as? Success } }
        }
        val board = StreakLeaderBoardViewModel(StreakLeaderBoardState(), api)
        val rows = await { withState(board) { it.streakLeaderBoardList as? Success }?.invoke() }
        assertTrue(rows.map { it.country }.containsAll(listOf("DE", "FR")))
    }

    @Test
    fun stripePortalUrlIsStoredAndAnEmptyCustomerSendsNothing() {
        signIn()
        var opened: Boolean? = null
        TorleLioApiCalls().createStripeCustomerPortal("cus_42") { opened = it }
        assertTrue(await { opened })
        // The stored portal URL ends with the customer id. An empty id reports false and is never
        // sent, so only one request is recorded.
        assertTrue(TorleLioAppSharePref.CREATE_STRIPE_CUSTOMER_PORTAL_NEW_URL.endsWith("cus_42"))
        opened = null
        TorleLioApiCalls().createStripeCustomerPortal("") { opened = it }
        assertFalse(await { opened })
        assertEquals(1, backend.requests("createStripeCustomerPortal").size)
    }

    @Test
    fun passwordIsUpdatedOnlyForAKnownAccount() {
        val user = signIn()
        // The user's information is sent to the backend first; updatePassword then succeeds for
        // the user's own e-mail and fails for an unknown one.
        CommonUtils.setDeviceInfoToFb(GlobalScope)
        await { backend.requests("setUserInformation").lastOrNull { it.get("uid").asString == user.uid } }
        val apiCalls = TorleLioApiCalls()
        var updated: Boolean? = null
        GlobalScope.launch { apiCalls.updatePassword(user.email!!, "newSecret1") { updated = it } }
        assertTrue(await { updated })
        updated = null
        GlobalScope.launch { apiCalls.updatePassword("nobody@example.org", "newSecret1") { updated = it } }
        assertFalse(await { updated })
    }

    @Test
    fun addictionTestPageGetsItsUrlFromTheBackend() {
        val page = PornAddictionTestViewModel(PornAddictionTestState(), api)
        page.loadSupportPage()
        // The page's URL is the backend's base URL followed by "porn-addiction-test".
        assertEquals(backend.url() + "porn-addiction-test", await { withState(page) { it.pageLoaded as? Success }?.invoke() })
    }

    @Test
    fun goalIsSavedForTheUserAndAFailedSaveShowsTheError() {
        val user = signIn()
        // Cleared so the "30" check below cannot be met by a leftover goal.
        TorleLioAppSharePref.GOAL_SETTING_CURRENT_DATA = ""
        val page = SetGoalViewModel(SetGoalState(), app.setgoal.AppContextHolder(), api)
        page.selectAbsistence(30)
        await { withState(page) { it.absistence == 30 }.takeIf { it } }
        page.saveGoal()
        await { TorleLioAppSharePref.GOAL_SETTING_CURRENT_DATA.takeIf { "30" in it } }
        assertEquals(30, backend.user(user.uid).get("goalDays").asInt)

        // With nobody signed in, saving fails and the error is shown as the latest toast.
        CommonUtils.currentUser = null
        FirebaseAuth.getInstance().signOut()
        val unsaved = SetGoalViewModel(SetGoalState(), app.setgoal.AppContextHolder(), api)
        unsaved.saveGoal()
        val error = BlockerApplication.getAppContext().getString(R.string.goal_setting_error)
        await { ShadowToast.getTextOfLatestToast()?.takeIf { it == error } }
    }

    @Test
    fun premiumPageShowsTheLastPurchaseAndTheGuidelineVideos() {
        signIn()
        // The playlist is added before the page is built, so the page's first load finds it.
        backend.addPlaylist(JsonParser.parseString(
            """{"playListType":"torlelioGuidelines","freeOrPaid":"free","playListId":"PL1","playListName":"Start here","playListThumbnail":"","videoList":[{"videoId":"v1","videoName":"Welcome","thumbnail":""}]}"""
        ).asJsonObject)
        var paid: Boolean? = null
        TorleLioApiCalls().sendPaymentData(PushPaymentDataRequestParamNew(1, "google", "yearly", "order-7", "token-7")) { paid = it }
        assertTrue(await { paid })

        val page = NewPurchasePremiumPageViewModel(
            NewPurchasePremiumPageState(), api, app.purchase.AppContextHolder(),
            KoinJavaComponent.get(SubscriptionManager::class.java), PremiumBannerHelper()
        )
        val videos = await { withState(page) { it.getYoutubePlaylistVideosModels as? Success }?.invoke() }
        assertEquals("Welcome", videos.single().videoList.single().videoName)
        val lastPurchase = await { withState(page) { it.lastPurchaseText as? Success }?.invoke() }
        // The purchase text starts with just_bought, then a space, 0 and a space.
        assertTrue(lastPurchase.startsWith(BlockerApplication.getAppContext().getString(R.string.just_bought) + " 0 "))
    }

    @Test
    fun partnerRemovalForcedByTheBackendIsAppliedAtStartAndCleared() {
        val user = signIn()
        backend.user(user.uid).addProperty("accountabilityPartner", "partner@example.org")
        // Sets up a server user with a partner and forceBuddyRemove set to true.
        backend.user(user.uid).add("forceSwitches", JsonParser.parseString("""{"forceBuddyRemove":true}"""))
        var data: TorleLioUserData? = null
        TorleLioApiCalls().fetchAndroidUser(GlobalScope) { data = it }
        // callWithDelay is given the fetched user data and an empty follow-up; it must send
        // forceSwitchOff and removePartner and clear the stored partner e-mail.
        callWithDelay(GlobalScope, await { data }) { }
        await { backend.requests("forceSwitchOff").lastOrNull { it.get("uid").asString == user.uid } }
        await { backend.requests("removePartner").lastOrNull { it.get("uid").asString == user.uid } }
        await { TorleLioAppSharePref.FRIENDEMAIL_SECRET.takeIf { it.isEmpty() } }
        assertFalse(backend.user(user.uid).has("accountabilityPartner"))
        // Afterwards the server user has no partner, and its forceBuddyRemove flag is false.
        assertFalse(backend.user(user.uid).getAsJsonObject("forceSwitches").get("forceBuddyRemove").asBoolean)
    }

    @Test
    fun streakPageAsksForAChatNameOnlyWhenNoneIsKept() {
        val user = signIn()
        TorleLioAppSharePref.CHAT_USERNAME = ""
        val first = StreakInfoViewModel(StreakInfoState(), api)
        // With no kept chat name, the page shows the card that asks for one.
        await { withState(first) { it.isSetChatUserNameCardVisiable }.takeIf { it } }

        TorleLioAppSharePref.CHAT_USERNAME = "sam"
        // The view model is only constructed; that alone must send the kept name "sam" to the
        // backend as the user's userName.
        StreakInfoViewModel(StreakInfoState(), api)
        await { backend.requests("setUserName").lastOrNull { it.get("uid").asString == user.uid } }
        assertEquals("sam", backend.user(user.uid).get("userName").asString)
    }
}
