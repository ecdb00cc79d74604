package org.syretec.torlelio.blocking

import android.app.Dialog
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.blocker.prompts.CommonUtils
import app.model.enums2.CardType
import app.navigation3.Tab
import app.switchpage.state.SwitchPageFragment
import backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.syretec.torlelio.R
import org.syretec.torlelio.ShellRun
import org.syretec.torlelio.features.mainActivityPage.MainActivity
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

/** Adding a partner by e-mail, from the partner card on the blocking tab. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class AddPartnerByEmailTest {
    private lateinit var backend: BackendServer
    private lateinit var main: MainActivity
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        backend = BlockingHost.startHost()
        ShellRun.resetComposeDispatcher()
        TorleLioAppSharePref.IS_FIRST_TIME_LONG_SENTENCE_SET = true
    }

    @After
    fun stop() = BlockingHost.stopHost()

    /** Opens the page from the partner card and submits the address twice, as the page asks. */
    private fun submit(email: String) {
        main = BlockingHost.openMain(Tab.BLOCKING)
        val fragment = main.supportFragmentManager.findFragmentByTag("SwitchPageFragment") as SwitchPageFragment
        BlockingHost.await("partner card") {
            com.airbnb.mvrx.withState(fragment.viewModel) { s ->
                s.switchPageDataList()?.flatMap { it.second }?.find { it.viewType == CardType.SWITCH_ACCOUNTABILITY_PARTNER_CARD }
            }?.also { fragment.onItemClicked(it) } != null
        }
        BlockingHost.idle(200)
        Screen.click(main, app.getString(R.string.connect_with_accountability_partner))
        Screen.click(main, app.getString(R.string.scanning))
        Screen.type(main, 0, email)
        Screen.click(main, app.getString(R.string.next))
        Screen.type(main, 1, email)
        Screen.click(main, app.getString(R.string.reset))
    }

    /** A request to an earlier partner, sent before and still unanswered; its id is the code the page shows. */
    private fun pendingRequest(): String {
        val uid = CommonUtils.getCurrentUser()!!.uid
        backend.post("addPartner", """{"uid":"$uid","friendEmail":"old@example.com"}""")
        return backend.requestsOf(uid).single()["_id"].asString
    }

    private fun confirm(dialog: Dialog) {
        (dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        BlockingHost.idle(200)
    }

    @Test
    fun addingAPartnerByEmailSendsTheRequest() {
        submit("friend@example.com")
        BlockingHost.await("partner request sent") { BlockingHost.mine("addPartner").isNotEmpty() }
        assertEquals("friend@example.com", BlockingHost.mine("addPartner").single()["friendEmail"].asString)
    }

    @Test
    fun aPendingRequestIsUndoneByItsCodeThenTheNewOneSent() {
        val code = pendingRequest()
        submit("friend@example.com")
        BlockingHost.await("pending request's code shown") { ShadowDialog.getLatestDialog()?.let { code in Screen.texts(it) } == true }
        confirm(ShadowDialog.getLatestDialog())
        // The earlier request (seeded above) and the new one.
        BlockingHost.await("partner request sent") { BlockingHost.mine("addPartner").size == 2 }
        assertEquals(code, BlockingHost.mine("removeSyncRequest").single()["verificationCode"].asString)
        assertEquals("friend@example.com", BlockingHost.mine("addPartner").last()["friendEmail"].asString)
    }

    @Test
    fun aPendingRequestsStaleCodeShowsTheCodesError() {
        val code = pendingRequest()
        submit("friend@example.com")
        BlockingHost.await("pending request's code shown") { ShadowDialog.getLatestDialog()?.let { code in Screen.texts(it) } == true }
        val shown = ShadowDialog.getLatestDialog()
        // Another device of the user withdrew the request meanwhile.
        backend.post("removeSyncRequest", """{"uid":"${CommonUtils.getCurrentUser()!!.uid}","verificationCode":"$code"}""")
        confirm(shown)
        BlockingHost.await("the code's error") { ShadowDialog.getLatestDialog() !== shown }
        assertTrue(app.getString(R.string.some_error_occurred_please_try_again_later) in Screen.texts(ShadowDialog.getLatestDialog()))
        assertEquals(1, BlockingHost.mine("addPartner").size)
    }
}

