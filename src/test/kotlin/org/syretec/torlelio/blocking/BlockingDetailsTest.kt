package org.syretec.torlelio.blocking

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.blocker.prompts.CommonUtils
import app.model.enums2.CardType
import app.navigation3.Tab
import app.switchpage.state.SwitchPageFragment
import backend.BackendServer
import com.airbnb.mvrx.withState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import app.inappbrowser.state.InAppBrowserBlockingFragment
import org.syretec.torlelio.features.torlelioLandingPage.featureDetail.TorleLioLandingPageFeatureDetailsActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.syretec.torlelio.R
import org.syretec.torlelio.StartRun
import org.syretec.torlelio.features.mainActivityPage.MainActivity
import org.syretec.torlelio.features.newPurchasePremiumPage.floatingPage.PremiumFlotingActivity
import org.syretec.torlelio.features.switchPage.main.data.SwitchPageDataModel
import org.syretec.torlelio.features.vpnService.vpnServices.MyVpnService
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import java.util.Base64

/** The blocking tab's detail pages, each opened from its card (a tall screen: lazy lists compose what fits). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class BlockingDetailsTest {
    private lateinit var backend: BackendServer
    private lateinit var main: MainActivity
    private lateinit var fragment: SwitchPageFragment
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        backend = BlockingHost.startHost()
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
    fun premiumDetailPagesNeedASubscription() {
        partner()
        openTab()
        BlockingHost.await("in-app browser card") { card(CardType.SWITCH_IN_APP_BROWSER_BLOCKING) != null }
        fragment.onItemClicked(card(CardType.SWITCH_IN_APP_BROWSER_BLOCKING)!!)
        val next = StartRun.awaitNextActivity(main)
        assertEquals(PremiumFlotingActivity::class.java.name, next.component?.className)
    }

    @Test
    fun partnerPageRemovesThePartnerOnceThenShowsThePendingRequest() {
        TorleLioAppSharePref.IS_FIRST_TIME_LONG_SENTENCE_SET = true
        partner()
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
    fun inAppBrowserCardOpensItsPage() {
        TorleLioAppSharePref.SUB_STATUS = true
        partner()
        openTab()
        BlockingHost.await("in-app browser card") { card(CardType.SWITCH_IN_APP_BROWSER_BLOCKING) != null }
        fragment.onItemClicked(card(CardType.SWITCH_IN_APP_BROWSER_BLOCKING)!!)
        val next = StartRun.awaitNextActivity(main)
        assertEquals(TorleLioLandingPageFeatureDetailsActivity::class.java.name, next.component?.className)
        val details = Robolectric.buildActivity(TorleLioLandingPageFeatureDetailsActivity::class.java, next).setup().get()
        BlockingHost.await("page shown") { details.supportFragmentManager.findFragmentByTag("TorleLioInAppBrowserBlockingPageFragment") is InAppBrowserBlockingFragment }
    }
}
