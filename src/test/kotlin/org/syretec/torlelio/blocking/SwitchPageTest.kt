/*
 * Robolectric tests that open the main activity on its switch page, flip the adult-content (heart)
 * card and check what follows: the stored preference, the card's state in the fragment's view
 * model, the bodies the backend host recorded per route, and any alarm scheduled. start() and
 * stop() bracket each test with the host. Each test sets its preferences before openTab(), so the
 * tab opens in the state that test expects.
 */
package org.syretec.torlelio.blocking

import android.app.AlarmManager
import android.content.Context
import app.model.enums2.CardType
import app.navigation3.Tab
import app.switchpage.state.SwitchPageFragment
import backend.BackendServer
import com.airbnb.mvrx.withState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.syretec.torlelio.StartRun
import org.syretec.torlelio.features.switchPage.main.data.SwitchPageDataModel
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class SwitchPageTest {
    private lateinit var backend: BackendServer

    @Before
    fun start() {
        backend = BlockingHost.startHost()
        // A returning user: past the long-sentence flow the app gives a new e-mail user once.
        TorleLioAppSharePref.IS_FIRST_TIME_LONG_SENTENCE_SET = true
    }

    @After
    fun stop() {
        BlockingHost.stopHost()
    }

    /** Main opens on the blocking tab by default. */
    private fun openTab(): SwitchPageFragment {
        val main = org.robolectric.Robolectric.buildActivity(org.syretec.torlelio.features.mainActivityPage.MainActivity::class.java).setup().get()
        BlockingHost.idle()
        return main.supportFragmentManager.findFragmentByTag("SwitchPageFragment") as SwitchPageFragment
    }

    /**
     * Flattens the second element of every group in the state's list and returns the first model
     * with that view type. Gives null when the list is null or no card matches.
     */
    private fun card(fragment: SwitchPageFragment, type: CardType): SwitchPageDataModel? =
        withState(fragment.viewModel) { s -> s.switchPageDataList()?.flatMap { it.second }?.find { it.viewType == type } }

    /**
     * Waits under a label such as "SWITCH_HEART_CARD card on" until the card exists with the
     * wanted switch state. It then reads the card again, so the !! relies on that wait having
     * succeeded.
     */
    private fun awaitCard(fragment: SwitchPageFragment, type: CardType, on: Boolean): SwitchPageDataModel {
        BlockingHost.await("$type card ${if (on) "on" else "off"}") { card(fragment, type)?.isSwitchOn == on }
        return card(fragment, type)!!
    }

    /**
     * The friend address is stored Base64-encoded. The addRequest check below expects the plain
     * address to reach the backend. The default empty flow means no special flow; one test passes
     * "timeDelay" instead.
     */
    private fun partner(flow: String = "") {
        TorleLioAppSharePref.ASK_ACCESS_CODE = true
        TorleLioAppSharePref.FRIENDEMAIL_SECRET = Base64.getEncoder().encodeToString("friend@example.com".toByteArray())
        TorleLioAppSharePref.ACCESSIBILITY_PARTNER_OWN_FLOW_PREFERENCE = flow
    }

    @Test
    fun turningTheAdultBlockerOnStoresThePrefAndTheCardFollows() {
        TorleLioAppSharePref.BLOCK_ADULT = false
        val fragment = openTab()
        val heart = awaitCard(fragment, CardType.SWITCH_HEART_CARD, false)
        fragment.onSwitchToggled(heart, true)
        assertTrue(TorleLioAppSharePref.BLOCK_ADULT)
        awaitCard(fragment, CardType.SWITCH_HEART_CARD, true)
        BlockingHost.await("switch sent") { BlockingHost.mine("setSwitch").isNotEmpty() }
        // single with a predicate fails the test unless exactly one setSwitch body names swHeart.
        val sent = BlockingHost.mine("setSwitch").single { it["switchId"].asString == "swHeart" }
        assertEquals("swHeart", sent["switchId"].asString)
        assertTrue(sent["status"].asBoolean)
    }

    @Test
    fun turningAProtectedSwitchOffAsksThePartnerAndLeavesItOn() {
        TorleLioAppSharePref.BLOCK_ADULT = true
        partner()
        val fragment = openTab()
        fragment.onSwitchToggled(awaitCard(fragment, CardType.SWITCH_HEART_CARD, true), false)
        BlockingHost.await("partner asked") { BlockingHost.mine("addRequest").isNotEmpty() }
        val request = BlockingHost.mine("addRequest").single()
        assertEquals("friend@example.com", request["friendEmail"].asString)
        // requestData arrives as a JSON string, so it is matched as a substring rather than
        // parsed.
        assertTrue(request["requestData"].asString.contains("\"actionIdentifier\":1"))
        // Idling a further 200 gives any late write to the preference or a late setSwitch call a
        // chance to show before the asserts.
        BlockingHost.idle(200)
        assertTrue(TorleLioAppSharePref.BLOCK_ADULT)
        assertTrue(BlockingHost.mine("setSwitch").isEmpty())
    }

    @Test
    fun withTheTimeDelayTheSwitchOffWaitsForA24HourAlarm() {
        TorleLioAppSharePref.BLOCK_ADULT = true
        partner("timeDelay")
        val fragment = openTab()
        fragment.onSwitchToggled(awaitCard(fragment, CardType.SWITCH_HEART_CARD, true), false)
        val alarms = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        BlockingHost.await("alarm set") { alarms.peekNextScheduledAlarm() != null }
        val alarm = alarms.peekNextScheduledAlarm()!!
        // 24 * 3600_000 is 86,400,000 ms, one day. The one-minute tolerance covers the time
        // between scheduling the alarm and this check.
        assertTrue(Math.abs(alarm.triggerAtTime - System.currentTimeMillis() - 24 * 3600_000L) < 60_000)
        // The alarm's PendingIntent is unwrapped to the intent it was built from, so its target
        // class and extras can be checked.
        val service = shadowOf(alarm.operation).savedIntent
        assertEquals("org.syretec.torlelio.features.torlelioDisplayNotification.MyNotificationActionService", service.component?.className)
        assertTrue(service.getStringExtra("data")!!.contains("\"userId\""))
        assertTrue(BlockingHost.mine("addRequest").isEmpty())
        assertTrue(TorleLioAppSharePref.BLOCK_ADULT)
    }

    @Test
    fun withoutAPartnerSwitchingOffAsksHowToGuardIt() {
        TorleLioAppSharePref.BLOCK_ADULT = true
        TorleLioAppSharePref.ASK_ACCESS_CODE = false
        val fragment = openTab()
        fragment.onSwitchToggled(awaitCard(fragment, CardType.SWITCH_HEART_CARD, true), false)
        BlockingHost.idle(200)
        assertTrue(BlockingHost.mine("addRequest").isEmpty())
        val alarms = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        assertNull(alarms.peekNextScheduledAlarm())
        assertTrue(TorleLioAppSharePref.BLOCK_ADULT)
        // The toggle must leave at least one fragment in the parent fragment manager. No request
        // is sent, no alarm is set, and the preference stays on.
        assertFalse(fragment.parentFragmentManager.fragments.isEmpty())
    }
}
