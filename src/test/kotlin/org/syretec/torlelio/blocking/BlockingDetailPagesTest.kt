/*
 * Drives the blocking tab's detail pages inside a Robolectric MainActivity that talks to
 * BlockingHost's in-process backend server, then checks what each tap leaves behind in the
 * preferences, the Room database and the requests the backend recorded. Each test first writes the
 * preferences it needs, such as subscription or partner. It then calls openTab and reaches a page
 * through openCard or Screen's taps. The app's network calls run on IO threads, so results are
 * polled with BlockingHost.await rather than read at once. BlockingHost.mine counts only the
 * current test's user, so requests left by earlier tests in the same JVM never match.
 */
package org.syretec.torlelio.blocking

import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import app.solmedex.schedule.SolmeDexScheduleTimeFragment
import org.syretec.torlelio.database.base.AppDatabase
import androidx.appcompat.app.AlertDialog
import app.blocker.prompts.CommonUtils
import app.model.enums2.CardType
import app.navigation3.Tab
import app.switchpage.state.SwitchPageFragment
import backend.BackendServer
import com.airbnb.mvrx.withState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.syretec.torlelio.R
import org.syretec.torlelio.ShellRun
import org.syretec.torlelio.features.mainActivityPage.MainActivity
import org.syretec.torlelio.features.switchPage.main.data.SwitchPageDataModel
import org.syretec.torlelio.features.vpnService.vpnServices.MyVpnService
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import java.util.Base64

/** The blocking tab's detail pages, driven on screen (a tall screen: lazy lists compose what fits). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class BlockingDetailPagesTest {
    /**
     * The same server for every test in the JVM, since BlockingHost keeps it in a lazy value; it
     * is held here to seed data as another device of the user would.
     */
    private lateinit var backend: BackendServer
    /**
     * Set by openTab; a test that reads main or fragment without calling it first fails on the
     * uninitialised lateinit.
     */
    private lateinit var main: MainActivity
    private lateinit var fragment: SwitchPageFragment
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // Must come before any preference write: signing in clears the preferences, so the flag
        // set below would be wiped if it were written earlier.
        backend = BlockingHost.startHost()
        ShellRun.resetComposeDispatcher()
        // A returning user: past the long-sentence flow the app gives a new e-mail user once.
        TorleLioAppSharePref.IS_FIRST_TIME_LONG_SENTENCE_SET = true
    }

    /**
     * Lets pending frames run, then signs out, drops the backend address property and stops Koin,
     * so the next test starts from a fresh sign-in.
     */
    @After
    fun stop() = BlockingHost.stopHost()

    /**
     * Makes the user one with an accountability partner; the later assertions expect the plain
     * address in the partner requests the app sends.
     */
    private fun partner() {
        TorleLioAppSharePref.ASK_ACCESS_CODE = true
        TorleLioAppSharePref.FRIENDEMAIL_SECRET = Base64.getEncoder().encodeToString("friend@example.com".toByteArray())
    }

    /**
     * Call after the test's preferences are set, since the cards are built when the tab opens; the
     * cast throws if no fragment carries that tag.
     */
    private fun openTab() {
        main = BlockingHost.openMain(Tab.BLOCKING)
        fragment = main.supportFragmentManager.findFragmentByTag("SwitchPageFragment") as SwitchPageFragment
    }

    /** Taps the card as the user would (its detail page opens over the cards). */
    private fun openCard(type: CardType) {
        // Waits for the card to appear in the view model's state, then calls the click handler
        // directly instead of touching its view; the short idle lets the detail page open.
        BlockingHost.await("$type card") { card(type) != null }
        fragment.onItemClicked(card(type)!!)
        BlockingHost.idle(200)
    }

    /**
     * The state holds sections as pairs whose second value is a list of cards. They are flattened
     * and the first card of the type is taken, giving null while the list is not loaded or lacks
     * that type.
     */
    private fun card(type: CardType): SwitchPageDataModel? =
        withState(fragment.viewModel) { s -> s.switchPageDataList()?.flatMap { it.second }?.find { it.viewType == type } }

    /**
     * Throws if no dialog has been shown yet or if the newest one is not an AlertDialog.
     */
    private fun latestAlert(): AlertDialog = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun dailyReportIsTurnedOnAndSentToThePartner() {
        TorleLioAppSharePref.SUB_STATUS = true
        partner()
        openTab()
        openCard(CardType.SWITCH_DAILY_REPORT_CARD)
        BlockingHost.await("daily report page") { Screen.shows(main, app.getString(R.string.send_daily_report)) }
        // The switch carries no text of its own, so the unlabelled clickable node on the same row
        // as the text is tapped.
        Screen.clickBeside(main, app.getString(R.string.send_daily_report))
        BlockingHost.await("report on") { TorleLioAppSharePref.SEND_REPORT_SWITCH_STATUS }
        // The change reaches the backend as a setSwitch request with this switch id, sent under
        // this test's user.
        BlockingHost.await("switch sent") { BlockingHost.mine("setSwitch").any { it["switchId"]?.asString == "swSendReport" } }
        Screen.click(main, app.getString(R.string.send))
        BlockingHost.await("report sent") { BlockingHost.mine("sendDailyReport").isNotEmpty() }
        // The counter starts from the cleared preferences, so a value of 1 means exactly one send
        // was counted.
        BlockingHost.await("send counted") { TorleLioAppSharePref.SEND_REPORT_SET_EMAIL_VERIFICATION_COUNT == 1 }
        BlockingHost.await("result shown") { ShadowDialog.getLatestDialog()?.isShowing == true }
    }

    @Test
    fun panicButtonBlocksAtOnceForTheConfirmedCustomMinutes() {
        openTab()
        fragment.onRefresh()
        Screen.click(main, app.getString(R.string.help_me_custom_time))
        // The custom minutes go into the first text field on screen.
        Screen.type(main, 0, "37")
        Screen.click(main, app.getString(R.string.submit))
        // Two confirmations in turn: the second alert is the one opened by the first's positive
        // button, so it is read again after idling.
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        BlockingHost.idle()
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        BlockingHost.idle()
        // The period runs from the confirmation, with the tab still open.
        assertTrue(TorleLioAppSharePref.PANIC_BUTTON_STATUS)
        // The stored value lies ahead of now, so it holds when the block ends. Confirming at time
        // t stores t + 37 × 60 000 ms, and the few ms the test spends afterwards leave "left" just
        // under 37 minutes; the lower bound allows up to a minute of test time.
        val left = TorleLioAppSharePref.PANIC_BUTTON_TIMER_START_TIME - System.currentTimeMillis()
        assertTrue(left in 36 * 60_000L..37 * 60_000L)
        // The chosen time is back to 0 once the block has started.
        assertEquals(0, TorleLioAppSharePref.HELP_ME_SELECTED_TIME)
    }

    @Test
    fun panicButtonScheduleStoresADaysBlockStartAndTheScheduleSwitch() {
        TorleLioAppSharePref.SUB_STATUS = true
        openTab()
        fragment.onRefresh()
        Screen.click(main, app.getString(R.string.help_me_schedule))
        BlockingHost.idle(200)
        // The schedule page is its own fragment, found by its tag; the cast throws if it was not
        // added within the idle above.
        val schedule = main.supportFragmentManager.findFragmentByTag("SolmeDexScheduleTimeFragment") as SolmeDexScheduleTimeFragment
        val list = schedule.requireView().findViewById<ViewGroup>(R.id.id_7f09034d) as RecyclerView
        // Row 0 is the header, so more than one row means at least one day is bound.
        BlockingHost.await("the week's days") { (list.adapter?.itemCount ?: 0) > 1 }
        BlockingHost.idle(100)
        // The first day's row, below the header.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.textViewBlockStartTime).performClick()
        // Tapping the start time opens a platform TimePickerDialog; updateTime sets it as the user
        // would before confirming.
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(9, 30)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The start is stored as epoch milliseconds of today's date at 09:30 local time, not as
        // minutes of the day, so the expected value is built the same way.
        val nineThirty = org.joda.time.DateTime().withTimeAtStartOfDay().withHourOfDay(9).withMinuteOfHour(30).millis
        val dao = AppDatabase.getDatabase()!!.solmeDexScheduleTimeDao()
        // The day's number is not pinned: any row with a day number from 1 to 9 holding the new
        // start passes.
        BlockingHost.await("start stored") { dao.getAll().any { it.dayNumber in 1..9 && it.startTime == nineThirty } }
        // Setting isChecked runs the switch's change listener on the spot, so the preference is
        // asserted without waiting.
        schedule.requireView().findViewById<CompoundButton>(R.id.toggleSwitch).isChecked = true
        assertTrue(TorleLioAppSharePref.BLOCK_ME_SCHEDULE_SWITCH_ON)
    }

    @Test
    fun partnerPageRemovesThePartnerOnceThenShowsThePendingRequest() {
        partner()
        // The partner the user set earlier, approved by the partner's e-mail link.
        val uid = CommonUtils.getCurrentUser()!!.uid
        // Seeds the partner as another device would: the request is added, then answered true
        // through its own id, so the user has an approved partner before the tab opens.
        backend.post("addPartner", """{"uid":"$uid","friendEmail":"friend@example.com"}""")
        backend.answerRequest(backend.requestsOf(uid).single()["_id"].asString, true)
        openTab()
        openCard(CardType.SWITCH_ACCOUNTABILITY_PARTNER_CARD)
        Screen.click(main, app.getString(R.string.remove_accountability_partner))
        BlockingHost.await("removal asked") { BlockingHost.mine("removeAccountabilityPartner").isNotEmpty() }
        // Exactly one removal request, carrying the partner's address.
        assertEquals("friend@example.com", BlockingHost.mine("removeAccountabilityPartner").single()["friendEmail"].asString)
        // Status 1 marks the removal as waiting; the second tap below must then show an alert and
        // must not send again.
        BlockingHost.await("request pending") { TorleLioAppSharePref.AC_CHANAGE_REQUEST_STATUS == 1 }
        Screen.click(main, app.getString(R.string.remove_accountability_partner))
        BlockingHost.await("pending alert") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Still one request: the pending status stopped the second removal.
        assertEquals(1, BlockingHost.mine("removeAccountabilityPartner").size)
    }

    @Test
    fun vpnPageTurnsTheFilterOn() {
        TorleLioAppSharePref.SUB_STATUS = true
        partner()
        openTab()
        openCard(CardType.SWITCH_VPN_CARD)
        // The user gave the system's VPN consent before.
        org.robolectric.shadows.ShadowVpnService.setPrepareResult(null)
        Screen.click(main, app.getString(R.string.start_with_blocker_x))
        BlockingHost.await("vpn on") { TorleLioAppSharePref.IS_VPN_SWITCH_ON }
        // peekNextStartedService reads the started service intent without consuming it, so the
        // poll can check it repeatedly.
        BlockingHost.await("vpn started") { shadowOf(app).peekNextStartedService()?.component?.className == MyVpnService::class.java.name }
        // The switch must be reported to the backend with status true.
        BlockingHost.await("switch sent") { BlockingHost.mine("setSwitch").any { it["switchId"]?.asString == "swVpn" && it["status"]?.asBoolean == true } }
    }

    /** The add-by-e-mail page, opened from the partner card; the address submitted twice, as the page asks. */
    private fun addPartner(email: String) {
        openTab()
        openCard(CardType.SWITCH_ACCOUNTABILITY_PARTNER_CARD)
        Screen.click(main, app.getString(R.string.connect_with_accountability_partner))
        Screen.click(main, app.getString(R.string.scanning))
        // The index counts text fields across the whole screen; after "next", the confirmation
        // field is the second one.
        Screen.type(main, 0, email)
        Screen.click(main, app.getString(R.string.next))
        Screen.type(main, 1, email)
        Screen.click(main, app.getString(R.string.reset))
    }

    /**
     * A request to an earlier partner, sent before and still unanswered, then a new partner added: the page shows
     * the earlier request's id as its code. Returns the code and the dialog showing it.
     */
    private fun addPartnerOverAPendingRequest(): Pair<String, AlertDialog> {
        // Sends a request to another address as another device would; its id is the code the page
        // is expected to show.
        val uid = CommonUtils.getCurrentUser()!!.uid
        backend.post("addPartner", """{"uid":"$uid","friendEmail":"old@example.com"}""")
        // single throws if the user has more than one request, so this runs before addPartner
        // sends its own.
        val code = backend.requestsOf(uid).single()["_id"].asString
        addPartner("friend@example.com")
        // The dialog's texts are read from its views, and the wait ends only when one of them
        // equals the earlier request's id.
        BlockingHost.await("pending request's code shown") { ShadowDialog.getLatestDialog()?.let { code in Screen.texts(it) } == true }
        return code to latestAlert()
    }

    @Test
    fun addingAPartnerByEmailSendsTheRequest() {
        addPartner("friend@example.com")
        BlockingHost.await("partner request sent") { BlockingHost.mine("addPartner").isNotEmpty() }
        assertEquals("friend@example.com", BlockingHost.mine("addPartner").single()["friendEmail"].asString)
    }

    @Test
    fun aPendingRequestIsUndoneByItsCodeThenTheNewOneSent() {
        val (code, shown) = addPartnerOverAPendingRequest()
        // Confirming the dialog withdraws the earlier request by its code before the new one is
        // sent.
        shown.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The earlier request (seeded above) and the new one.
        BlockingHost.await("partner request sent") { BlockingHost.mine("addPartner").size == 2 }
        // The withdrawal carries the code that was shown in the dialog.
        assertEquals(code, BlockingHost.mine("removeSyncRequest").single()["verificationCode"].asString)
        // The new request goes to the address typed on the page.
        assertEquals("friend@example.com", BlockingHost.mine("addPartner").last()["friendEmail"].asString)
    }

    @Test
    fun aPendingRequestsStaleCodeShowsTheCodesError() {
        val (code, shown) = addPartnerOverAPendingRequest()
        // Another device of the user withdrew the request meanwhile.
        backend.post("removeSyncRequest", """{"uid":"${CommonUtils.getCurrentUser()!!.uid}","verificationCode":"$code"}""")
        shown.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waits for a dialog other than the one holding the code, compared by identity.
        BlockingHost.await("the code's error") { ShadowDialog.getLatestDialog() !== shown }
        assertTrue(app.getString(R.string.some_error_occurred_please_try_again_later) in Screen.texts(ShadowDialog.getLatestDialog()))
        // Only the seeded request remains: after the failed withdrawal, no new addPartner is sent.
        assertEquals(1, BlockingHost.mine("addPartner").size)
    }
}
