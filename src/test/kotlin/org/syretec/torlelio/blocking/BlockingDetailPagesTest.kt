package org.syretec.torlelio.blocking

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
    private lateinit var backend: BackendServer
    private lateinit var main: MainActivity
    private lateinit var fragment: SwitchPageFragment
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        backend = BlockingHost.startHost()
        ShellRun.resetComposeDispatcher()
        // A returning user: past the long-sentence flow the app gives a new e-mail user once.
        TorleLioAppSharePref.IS_FIRST_TIME_LONG_SENTENCE_SET = true
    }

    @After
    fun stop() = BlockingHost.stopHost()

    private fun partner() {
        TorleLioAppSharePref.ASK_ACCESS_CODE = true
        TorleLioAppSharePref.FRIENDEMAIL_SECRET = Base64.getEncoder().encodeToString("friend@example.com".toByteArray())
    }

    private fun openTab() {
        main = BlockingHost.openMain(Tab.BLOCKING)
        fragment = main.supportFragmentManager.findFragmentByTag("SwitchPageFragment") as SwitchPageFragment
    }

    /** Taps the card as the user would (its detail page opens over the cards). */
    private fun openCard(type: CardType) {
        BlockingHost.await("$type card") { card(type) != null }
        fragment.onItemClicked(card(type)!!)
        BlockingHost.idle(200)
    }

    private fun card(type: CardType): SwitchPageDataModel? =
        withState(fragment.viewModel) { s -> s.switchPageDataList()?.flatMap { it.second }?.find { it.viewType == type } }

    private fun latestAlert(): AlertDialog = ShadowDialog.getLatestDialog() as AlertDialog

    private fun texts(dialog: Dialog): List<String> {
        fun walk(v: View): List<String> = when (v) {
            is TextView -> listOf(v.text.toString())
            is ViewGroup -> (0 until v.childCount).flatMap { walk(v.getChildAt(it)) }
            else -> emptyList()
        }
        return walk(dialog.window!!.decorView)
    }

    @Test
    fun dailyReportIsTurnedOnAndSentToThePartner() {
        TorleLioAppSharePref.SUB_STATUS = true
        partner()
        openTab()
        // The list has no daily-report card; the page opens as a card's selection does.
        fragment.viewModel.updateSelectedModel(SwitchPageDataModel(CardType.SWITCH_DAILY_REPORT_CARD, cardTitle = "Daily report", hasDetailPage = true))
        BlockingHost.await("daily report page") { Screen.shows(main, app.getString(R.string.send_daily_report)) }
        Screen.clickBeside(main, app.getString(R.string.send_daily_report))
        BlockingHost.await("report on") { TorleLioAppSharePref.SEND_REPORT_SWITCH_STATUS }
        BlockingHost.await("switch sent") { BlockingHost.mine("setSwitch").any { it["switchId"]?.asString == "swSendReport" } }
        Screen.click(main, app.getString(R.string.send))
        BlockingHost.await("report sent") { BlockingHost.mine("sendDailyReport").isNotEmpty() }
        BlockingHost.await("result shown") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(1, TorleLioAppSharePref.SEND_REPORT_SET_EMAIL_VERIFICATION_COUNT)
    }

    @Test
    fun panicButtonBlocksForTheChosenTenMinutes() {
        openTab()
        fragment.onRefresh()
        BlockingHost.await("durations") { Screen.shows(main, app.getString(R.string.help_me_ten_minutes)) }
        Screen.click(main, app.getString(R.string.help_me_ten_minutes))
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        BlockingHost.idle()
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        BlockingHost.idle()
        assertEquals(10, TorleLioAppSharePref.HELP_ME_SELECTED_TIME)
        // The tab opened again starts the panic timer for the chosen minutes.
        openTab()
        assertTrue(TorleLioAppSharePref.PANIC_BUTTON_STATUS)
        val left = TorleLioAppSharePref.PANIC_BUTTON_TIMER_START_TIME - System.currentTimeMillis()
        assertTrue(left in 9 * 60_000L..10 * 60_000L)
        assertEquals(0, TorleLioAppSharePref.HELP_ME_SELECTED_TIME)
    }

    @Test
    fun partnerCardWithoutAPartnerOpensTheAddByEmailPage() {
        openTab()
        openCard(CardType.SWITCH_ACCOUNTABILITY_PARTNER_CARD)
        Screen.click(main, app.getString(R.string.connect_with_accountability_partner))
        BlockingHost.await("add-by-e-mail page") { Screen.shows(main, app.getString(R.string.added_accountability_Partner)) }
    }

    @Test
    fun partnerPageRemovesThePartnerOnceThenShowsThePendingRequest() {
        partner()
        // The partner the user set earlier, approved by the partner's e-mail link.
        val uid = CommonUtils.getCurrentUser()!!.uid
        backend.post("addPartner", """{"uid":"$uid","friendEmail":"friend@example.com"}""")
        backend.answerRequest(backend.requestsOf(uid).single()["_id"].asString, true)
        openTab()
        openCard(CardType.SWITCH_ACCOUNTABILITY_PARTNER_CARD)
        Screen.click(main, app.getString(R.string.remove_accountability_partner))
        BlockingHost.await("removal asked") { BlockingHost.mine("removeAccountabilityPartner").isNotEmpty() }
        assertEquals("friend@example.com", BlockingHost.mine("removeAccountabilityPartner").single()["friendEmail"].asString)
        BlockingHost.await("request pending") { TorleLioAppSharePref.AC_CHANAGE_REQUEST_STATUS == 1 }
        Screen.click(main, app.getString(R.string.remove_accountability_partner))
        BlockingHost.await("pending alert") { ShadowDialog.getLatestDialog()?.isShowing == true }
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
        BlockingHost.await("vpn started") { shadowOf(app).peekNextStartedService()?.component?.className == MyVpnService::class.java.name }
        BlockingHost.await("switch sent") { BlockingHost.mine("setSwitch").any { it["switchId"]?.asString == "swVpn" && it["status"]?.asBoolean == true } }
    }

    /** What the activity's Compose content shows (laid out first), and the user's taps and typing on it. */
    private object Screen {
        private fun SemanticsNode.texts(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

        fun shows(activity: Activity, text: String) = ShellRun.nodes(activity).any { n -> n.texts().any { it.contains(text) } }

        private fun await(activity: Activity, text: String) =
            runCatching { BlockingHost.await("\"$text\" shown", 5_000) { shows(activity, text) } }

        /** Taps the text: the clickable node it lies in (a row, a card, a button). */
        fun click(activity: Activity, text: String) {
            await(activity, text)
            val all = ShellRun.nodes(activity)
            val label = all.firstOrNull { n -> n.texts().any { it == text } }
                ?: throw AssertionError("no \"$text\" in ${all.flatMap { it.texts() }}")
            // The label's own clickable ancestor: a page drawn over the cards leaves theirs in the tree.
            val node = generateSequence(label) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config }
            if (node != null) node.config[SemanticsActions.OnClick].action!!.invoke() else touch(activity, label)
            BlockingHost.idle(100)
        }

        /** A finger down and up on the node (buttons that read touches rather than clicks). */
        private fun touch(activity: Activity, node: SemanticsNode) {
            val view = generateSequence(listOf<View>(activity.window.decorView)) { level ->
                level.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null }
            }.flatten().first { it is RootForTest && it.semanticsOwner.getAllSemanticsNodes(true).any { n -> n.id == node.id } }
            val at = node.boundsInRoot.center
            val time = SystemClock.uptimeMillis()
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                val event = MotionEvent.obtain(time, time, action, at.x, at.y, 0)
                view.dispatchTouchEvent(event)
                event.recycle()
            }
        }

        /** Taps the control on the same row as the text (a switch beside its label). */
        fun clickBeside(activity: Activity, text: String) {
            await(activity, text)
            val all = ShellRun.nodes(activity)
            val y = all.first { n -> n.texts().any { it == text } }.boundsInRoot.center.y
            all.filter { SemanticsActions.OnClick in it.config && it.texts().isEmpty() && y in it.boundsInRoot.top..it.boundsInRoot.bottom }
                .minBy { it.boundsInRoot.width * it.boundsInRoot.height }
                .config[SemanticsActions.OnClick].action!!.invoke()
            BlockingHost.idle(100)
        }
    }
}
