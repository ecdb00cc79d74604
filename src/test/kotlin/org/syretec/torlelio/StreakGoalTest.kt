/*
 * Tests the streak page, goal setting, the chat username dialog and the leaderboard against the
 * BackendServer from StartRun.startHost. Each test makes signed-in users through
 * AccountUi.signedInUser and writes fields into their profiles held by the backend. It then opens
 * the screen by building its activity and polls with await until the UI, view model state, shared
 * prefs or recorded backend requests show the expected result. Views are found by walking the tree
 * with find, and view models are reached through their fragments.
 */
package org.syretec.torlelio

import android.content.Intent
import app.blocker.prompts.CommonUtils
import belderel.TorleLioApiCalls
import backend.BackendServer
import com.google.gson.JsonObject
import kotlinx.coroutines.GlobalScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.syretec.torlelio.AccountUi.allTexts
import org.syretec.torlelio.AccountUi.await
import androidx.compose.runtime.mutableStateOf
import app.goalsetting.ui.RelapseAction
import goalsetting.GoalSettingPageFragment
import org.syretec.torlelio.features.streakInfo.goalSetting.GoalSettingPageViewModel
import org.syretec.torlelio.AccountUi.idle
import org.syretec.torlelio.activities.StreakInfoActivity
import org.syretec.torlelio.features.streakInfo.setGoalPage.SetGoalActivity
import org.syretec.torlelio.features.streakInfo.setGoalPage.SetGoalFragment
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import com.airbnb.mvrx.withState
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import app.streak.leaderboard.StreakLeaderBoardFragment
import accountability.dialogs.EnterChatUsernameDialog
import androidx.fragment.app.FragmentActivity
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StreakGoalTest {
    private lateinit var backend: BackendServer
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Milliseconds in a day: 24 × 60 × 60 × 1000.
     */
    private val day = 86_400_000L

    @Before
    fun startHost() {
        backend = StartRun.startHost()
        ShellRun.resetComposeDispatcher()
        freshPrefs()
    }

    @After
    fun stopHost() = StartRun.stopHost(backend)

    /** The profile the backend holds, fetched as the splash screen does (the pages read the cached copy). */
    private fun fetchUser() {
        // Emptying the cached copy first means the await below only succeeds once this fetch has
        // written a new one.
        TorleLioAppSharePref.GET_ANDROID_USER_API_DATA = ""
        TorleLioApiCalls().fetchAndroidUser(GlobalScope) {}
        assertTrue(await { TorleLioAppSharePref.GET_ANDROID_USER_API_DATA.isNotEmpty() })
    }

    /**
     * Builds a streak as the backend stores it. endTime is left out when end is null, as for the
     * current streak below.
     */
    private fun streak(start: Long, end: Long? = null) = JsonObject().apply {
        addProperty("startTime", start)
        end?.let { addProperty("endTime", it) }
    }

    @Test
    fun streakPageShowsTheBackendsStreakAndARelapseResetsIt() {
        val uid = AccountUi.signedInUser()
        val now = System.currentTimeMillis()
        // The current streak started 3 days and 2 hours ago, hence "3d" and "2h 0m". The longest
        // streak runs from 20 to 10 days ago, a span of 10 days, hence "10d".
        backend.user(uid).add("currentStreak", streak(now - 3 * day - 2 * 3_600_000L))
        backend.user(uid).add("longestStreak", streak(now - 20 * day, now - 10 * day))
        fetchUser()

        val activity = Robolectric.buildActivity(StreakInfoActivity::class.java, Intent(app, StreakInfoActivity::class.java)).setup().get()
        assertTrue(await { allTexts().containsAll(listOf("3d", "2h 0m")) })
        assertTrue(allTexts().any { it.contains("10d") })

        // Relapse, confirmed (what the confirmation's "yes" runs): the backend resets the streak and the page shows the new one.
        val goalTab = activity.supportFragmentManager.findFragmentByTag("StreakInfoFragment")!!
            .childFragmentManager.fragments.filterIsInstance<GoalSettingPageFragment>().single()
        // The fragment's getViewModel is called through reflection with isAccessible set, which
        // reaches the same view model the page draws from.
        val model = GoalSettingPageFragment::class.java.getDeclaredMethod("getViewModel")
            .also { it.isAccessible = true }.invoke(goalTab) as GoalSettingPageViewModel
        RelapseAction(model, mutableStateOf(true))()
        assertTrue(await { backend.requests("resetStreak").isNotEmpty() })
        // single() also requires that exactly one reset was sent.
        val sent = backend.requests("resetStreak").single()
        assertEquals(uid, sent.get("uid").asString)
        assertEquals("relapsed", sent.get("type").asString)
        // (the state the page shows; Compose recomposes late under the host when several test classes share a JVM)
        assertTrue(await { withState(model) { it.currentStreakDay } == "0d" })
    }

    @Test
    fun aGoalSetThroughItsStepsIsSentKeptAndShownOnTheStreakWidget() {
        val uid = AccountUi.signedInUser()
        val intent = Intent(app, SetGoalActivity::class.java)
        val activity = Robolectric.buildActivity(SetGoalActivity::class.java, intent).setup().get()
        idle()
        val model = (activity.supportFragmentManager.findFragmentByTag("SetGoalFragment") as SetGoalFragment).viewModel
        // The steps run in the screen's order: open the day picker, choose 30 days, then save.
        model.openGoalDaySelection()
        model.selectAbsistence(30)
        idle()
        model.saveGoal()
        assertTrue(await { backend.requests("setNewGoal").isNotEmpty() })
        assertEquals(uid, backend.requests("setNewGoal").single().get("uid").asString)
        assertEquals(30, backend.requests("setNewGoal").single().get("day").asInt)
        assertTrue(await { TorleLioAppSharePref.GOAL_SETTING_CURRENT_DATA.contains("\"totalGoalDays\":30") })
        assertTrue(await { withState(model) { it.selectedScreen.name } == "GOAL_SET_COMPLETE" })
        // Five days on, the streak widget shows the goal's days and the days since its start.
        org.joda.time.DateTimeUtils.setCurrentMillisFixed(org.joda.time.DateTime().plusDays(5).plusHours(1).millis)
        try {
            val widgets = org.robolectric.Shadows.shadowOf(android.appwidget.AppWidgetManager.getInstance(app))
            // createWidget makes an instance of the app's StreakAppWidget provider with the given
            // layout, and getViewFor returns the views it filled in.
            val widget = widgets.getViewFor(widgets.createWidget(org.syretec.torlelio.widgets.StreakAppWidget::class.java, R.layout.switch_on_days_app_widget))
            assertEquals("5", widget.findViewById<android.widget.TextView>(R.id.txtSwitchOnWidgetDaysCount).text.toString())
            // ": 30 " is the goal's day count chosen above.
            assertTrue(widget.findViewById<android.widget.TextView>(R.id.txtGoalCount).text.contains(": 30 "))
        } finally {
            org.joda.time.DateTimeUtils.setCurrentMillisSystem()
        }
    }

    /**
     * Each dialog gets its own freshly built FragmentActivity, and the looper is settled after
     * show so the dialog's views exist.
     */
    private fun usernameDialog(): EnterChatUsernameDialog {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        return EnterChatUsernameDialog(host).also { it.show(); idle() }
    }

    /**
     * Types into the layout's EditText and presses the button as a user would, then idles so the
     * submit's work runs.
     */
    private fun submit(dialog: EnterChatUsernameDialog, name: String) {
        dialog.binding.inputLayout.editText!!.setText(name)
        dialog.binding.button.performClick()
        idle()
    }

    @Test
    fun aChatUsernameIsSetAndATakenOrEmptyOneIsRefused() {
        // The first user claims "taken_name". The second one, uid, is the user whose profile
        // receives the name at the end.
        val other = AccountUi.signedInUser()
        backend.user(other).addProperty("chatUserName", "taken_name")
        val uid = AccountUi.signedInUser()

        var dialog = usernameDialog()
        submit(dialog, "")
        // An empty name gets an error on the input, and no setUserName request goes out.
        assertEquals(app.getString(2131886990), dialog.binding.inputLayout.error)
        assertTrue(backend.requests("setUserName").isEmpty())

        // This name differs from the stored "taken_name" only in case, yet it is refused, so the
        // taken-name check ignores case.
        submit(dialog, "Taken_Name")
        assertTrue(await { dialog.binding.inputLayout.error == app.getString(R.string.alreday_exist) })

        // A new dialog is opened for the name that should be accepted.
        dialog = usernameDialog()
        submit(dialog, "streak_keeper")
        assertTrue(await { ShadowToast.getTextOfLatestToast() == app.getString(R.string.chat_username_set_success) })
        assertEquals("streak_keeper", backend.user(uid).get("chatUserName").asString)
    }

    @Test
    fun leaderboardListsTheLongestStreaksHighestFirstAndByCountry() {
        val now = System.currentTimeMillis()
        // Two users with longest streaks of 10 and 20 days, both ending now; only the 10-day user
        // has country "IN".
        for ((name, days) in listOf("ten_days" to 10, "twenty_days" to 20)) {
            val uid = AccountUi.signedInUser()
            backend.user(uid).addProperty("userName", name)
            if (days == 10) backend.user(uid).addProperty("deviceCountry", "IN")
            backend.user(uid).add("longestStreak", streak(now - days * day, now))
        }
        val activity = Robolectric.buildActivity(StreakInfoActivity::class.java, Intent(app, StreakInfoActivity::class.java)).setup().get()
        idle()
        val streakPage = activity.supportFragmentManager.findFragmentByTag("StreakInfoFragment")!!
        // Index 2, the third tab, holds the leaderboard; false switches to it without a scroll
        // animation.
        find(streakPage.requireView(), ViewPager2::class.java)!!.setCurrentItem(2, false)
        assertTrue(await { streakPage.childFragmentManager.fragments.any { it is StreakLeaderBoardFragment } })
        val board = streakPage.childFragmentManager.fragments.filterIsInstance<StreakLeaderBoardFragment>().single()
        assertTrue(await { board.adapter?.data?.size == 2 })
        // Highest first: the 20-day streak comes before the 10-day one.
        assertEquals(listOf("twenty_days", "ten_days"), board.adapter!!.data.map { it?.name })
        assertTrue(backend.requests("getStreak").isNotEmpty())

        // The country chip's picker: the search narrows it to one country, whose row is tapped.
        find(board.requireView(), com.google.android.material.chip.Chip::class.java)!!.performClick()
        idle()
        val picker = org.robolectric.shadows.ShadowDialog.getLatestDialog() as accountability.dialogs.SelectCountryDialog
        val rows = picker.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        // The search only starts once the country list has loaded its items.
        assertTrue(await { picker.items.isNotEmpty() })
        picker.binding.searchLayout.editText!!.setText("India")
        // The filter counts as applied once the list has no pending adapter updates and shows
        // between one and three rows.
        assertTrue(await { !rows.hasPendingAdapterUpdates() && rows.childCount in 1..3 })
        ShellRun.row(rows, "India").performClick()
        // Only ten_days has country IN, so picking India leaves it alone on the board.
        assertTrue(await { board.adapter?.data?.map { it?.name } == listOf("ten_days") })
    }

    /**
     * Depth-first search that returns the view itself when it matches, and otherwise the first
     * match among its children in child order, or null.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }
}
