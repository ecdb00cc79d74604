/*
 * Checks that the streak page's second tab lists a streak the backend has ended. A signed-in user
 * gets a current streak in the backend's profile. The relapse is then sent straight through the
 * TorleLioApiService held by Koin. Only after that is StreakInfoActivity opened, so the history is
 * fetched with the ended streak already stored.
 */
package org.syretec.torlelio

import android.content.Intent
import androidx.viewpager2.widget.ViewPager2
import app.pelmera.PelmeRaFragment
import backend.BackendServer
import belderel.TorleLioApiService
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.syretec.torlelio.AccountUi.await
import org.syretec.torlelio.activities.StreakInfoActivity
import org.syretec.torlelio.features.streakInfo.goalSetting.data.ResetStreakApiData

@RunWith(RobolectricTestRunner::class)
class StreakHistoryTest {
    private lateinit var backend: BackendServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startHost() {
        backend = StartRun.startHost()
        freshPrefs()
        ShellRun.resetComposeDispatcher()
    }

    @After
    fun stopHost() = StartRun.stopHost(backend)

    @Test
    fun theHistoryTabListsTheEndedStreaksFromTheBackend() {
        val uid = AccountUi.signedInUser()
        // The streak started 4 days and 5 hours ago, which the history row should show as "4d 5h
        // 0m".
        val start = System.currentTimeMillis() - 4 * 86_400_000L - 5 * 3_600_000L
        backend.user(uid).add("currentStreak", JsonObject().apply { addProperty("startTime", start) })
        // A relapse ends that streak on the server (the relapse itself is StreakGoalTest's).
        runBlocking { GlobalContext.get().get<TorleLioApiService>().resetStreak(ResetStreakApiData(uid, "relapsed")) }

        val activity = Robolectric.buildActivity(StreakInfoActivity::class.java, Intent(app, StreakInfoActivity::class.java)).setup().get()
        AccountUi.idle()
        val streakPage = activity.supportFragmentManager.findFragmentByTag("StreakInfoFragment")!!
        // Index 1 is the history tab; false switches to it without animation.
        find(streakPage.requireView())!!.setCurrentItem(1, false)
        assertTrue(await { streakPage.childFragmentManager.fragments.any { it is PelmeRaFragment } })
        val history = streakPage.childFragmentManager.fragments.filterIsInstance<PelmeRaFragment>().single()
        assertTrue(await { backend.requests("getStreak").any { it.get("uid")?.asString == uid } })
        // The history is expected to show the current year, read from Joda's clock.
        val year = org.joda.time.DateTime().year.toString()
        assertTrue(await { AccountUi.texts(history.requireView()).containsAll(listOf(year, "4d 5h 0m")) })
    }

    /**
     * Depth-first search that returns the first ViewPager2 in child order, or null.
     */
    private fun find(view: android.view.View): ViewPager2? = when (view) {
        is ViewPager2 -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
}
