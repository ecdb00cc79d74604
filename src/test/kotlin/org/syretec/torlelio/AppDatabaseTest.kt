/*
 * Runs app code that uses the Room database against a fresh in-memory database for each test.
 * setUp builds that database and stores it in AppDatabase.instance, so DAOs, stores, managers and
 * view models that go through AppDatabase all share it. tearDown clears the instance before
 * closing the database. Results that arrive asynchronously are read with await, which keeps the
 * main looper running until a value appears. The migration test instead drops the instance and
 * writes a version-2 file on disk, so that AppDatabase.getDatabase has to open and migrate it.
 */
package org.syretec.torlelio

import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import androidx.room.Room
import app.emailconfig.NotificationEmailConfigState
import app.inappbrowser.state.InAppBrowserBlockingDatabaseManager
import app.solmedex.schedule.ScheduleRepository
import app.solmedex.schedule.SolmeDexScheduleTimeState
import app.streakinfo.StreakInfoState
import backend.BackendServer
import belderel.TorleLioApiService
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.withState
import database.blockedapps.DetectedAppsStore
import emailconfig.NotificationEmailConfigRepository
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.syretec.torlelio.database.BlockWordWebApp.TorleLio
import org.syretec.torlelio.database.base.AppDatabase
import org.syretec.torlelio.database.childApps.ChildApps
import org.syretec.torlelio.database.inAppBrowserBlocking.blockApps.InAppBrowserBlockingApps
import org.syretec.torlelio.database.notificationBlockHistory.NotificationBlockHistoryInfo
import org.syretec.torlelio.database.pelmeRaInfo.PelmeRaInfo
import org.syretec.torlelio.features.notificationEmailShowConfig.notificaitonEmailConfig.NotificationEmailConfigViewModel
import org.syretec.torlelio.features.solmedex.solmedexScheduleTime.SolmeDexScheduleTimeViewModel
import org.syretec.torlelio.features.streakInfo.streakInfoMain.StreakInfoViewModel

/** The app's Room database through the code that uses it, on an in-memory database put where the app keeps its own. */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private lateinit var backend: BackendServer
    /**
     * Owned by the test: built in setUp and closed in tearDown.
     */
    private lateinit var db: AppDatabase

    @Before
    fun setUp() {
        backend = StartRun.startHost()
        // allowMainThreadQueries is needed because the DAO calls come from the test thread, which
        // Robolectric runs as the main thread; Room would otherwise reject them.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
        // Code that reaches the database through AppDatabase.instance now uses this in-memory
        // database instead of the app's file.
        AppDatabase.instance = db
    }

    @After
    fun tearDown() {
        // The instance is cleared before closing, so nothing later is handed a closed database.
        AppDatabase.instance = null
        db.close()
        StartRun.stopHost(backend)
    }

    /**
     * Returns the first non-null value of value(). Each round idles the main looper so posted
     * results land, then sleeps 10 ms so background threads can progress. It throws AssertionError
     * after 10 s.
     */
    private fun <T> await(value: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no result in 10 s")
    }

    /**
     * Looked up from Koin on every read.
     */
    private val api: TorleLioApiService get() = KoinJavaComponent.get(TorleLioApiService::class.java)

    @Test
    fun streakPageShowsTheLatestStreakAsCurrentAndTheLongestAsBest() {
        // Worked example: the streaks run from day 0 to day 10 and from day 20 to day 23. The
        // latest one lasts 23 − 20 = 3 days, which becomes the current count. The longest lasts 10
        // − 0 = 10 days, which becomes the best count.
        val day = TimeUnit.DAYS.toMillis(1)
        db.pelmeRaDao().insert(PelmeRaInfo(startDate = 0, endDate = 10 * day))
        db.pelmeRaDao().insert(PelmeRaInfo(startDate = 20 * day, endDate = 23 * day))
        val page = StreakInfoViewModel(StreakInfoState(), api)
        // The cast to Success turns Loading or Uninitialized into null, so await keeps polling
        // until the count has loaded.
        assertEquals(3L, await { withState(page) { it.currentStreakCount as? Success }?.invoke() })
        assertEquals(10L, await { withState(page) { it.bestStreakCount as? Success }?.invoke() })
    }

    @Test
    fun panicButtonScheduleIsSeededOnceAndAPickedStartClearsTheDaysEnd() {
        val first = SolmeDexScheduleTimeViewModel(SolmeDexScheduleTimeState(), ScheduleRepository())
        // The first view model seeds the schedule: 7 days whose lists together hold 14 entries.
        val days = await { withState(first) { it.solmeDexScheduleTimeItemList as? Success }?.invoke() }
        assertEquals(7, days.size)
        assertEquals(14, days.sumOf { it.value.size })

        // The end time is set to 900 first; setting the start time to 500 afterwards must leave
        // the row with start 500 and end 0, so picking a start clears that day's end.
        SolmeDexScheduleTimeViewModel.updateEndTime(3, 900L)
        SolmeDexScheduleTimeViewModel.updateStartAndEndTime(3, 500L)
        val row = db.solmeDexScheduleTimeDao().getByDayNumber(3)!!
        assertEquals(500L to 0L, row.startTime to row.endTime)

        // A second view model reloads the schedule; the row count has to stay at 14, proving the
        // seeding does not run twice.
        val second = SolmeDexScheduleTimeViewModel(SolmeDexScheduleTimeState(), ScheduleRepository())
        await { withState(second) { it.solmeDexScheduleTimeItemList as? Success } }
        assertEquals(14, db.solmeDexScheduleTimeDao().getAll().size)
    }

    @Test
    fun notificationEmailSwitchesAreSeededAndAChangeReplacesItsRow() {
        val page = NotificationEmailConfigViewModel(NotificationEmailConfigState(), NotificationEmailConfigRepository(), api)
        val configs = await { withState(page) { it.notificationEmailSwitchConfigList as? Success }?.invoke() }
        // Loading the page seeds 5 switch rows.
        assertEquals(5, configs.size)

        // A copy of the first active row with the flag off. It relies on data-class equality when
        // it is compared with the stored rows below.
        val changed = configs.first { it.isEmailActive }.copy(isEmailActive = false)
        page.updateSwitchConfig(changed)
        // Waits until exactly one stored row equals the changed copy; the count staying at 5 shows
        // the row was replaced, not added.
        await { db.notificationEmailSwitchDao().getConfigs().singleOrNull { it == changed } }
        assertEquals(5, db.notificationEmailSwitchDao().getConfigs().size)
    }

    @Test
    fun detectedInAppBrowserAppIsKeptOnceAndDeleted() {
        // The same package is added twice, and only one entry remains, carrying the later name
        // "Chat 2".
        DetectedAppsStore.addDetectedApp("com.example.chat", "Chat")
        DetectedAppsStore.addDetectedApp("com.example.chat", "Chat 2")
        assertEquals(listOf("Chat 2"), InAppBrowserBlockingDatabaseManager.getAllDetectedApps()!!.map { it.appName })
        assertEquals("Chat 2", DetectedAppsStore.getDetectedApp("com.example.chat")!!.appName)

        InAppBrowserBlockingDatabaseManager.deleteFromLocalDb("com.example.chat")
        assertTrue(InAppBrowserBlockingDatabaseManager.getAllDetectedApps()!!.isEmpty())
    }

    @Test
    fun blocklistChildAppsNotificationHistoryAndBlockedBrowserAppsWriteAndReadBack() {
        db.torleLioDao().insert(TorleLio(blockName = "casino", webOrApp = "web"))
        val word = db.torleLioDao().getAll().single()
        assertEquals("casino", word.blockName)
        db.torleLioDao().delete(word)
        assertTrue(db.torleLioDao().getAll().isEmpty())

        db.childAppsDao().insert(ChildApps(appName = "Game", packageName = "com.example.game"))
        assertEquals("com.example.game", db.childAppsDao().getAll().single().packageName)

        // Two inserts for one package leave a single row that holds the second insert's values,
        // hence a count of 2 and a list size of 1.
        db.notificationBlockHistoryDao().insert(NotificationBlockHistoryInfo("com.example.news", 1L, 1, true))
        db.notificationBlockHistoryDao().insert(NotificationBlockHistoryInfo("com.example.news", 2L, 2, true))
        assertEquals(2, db.notificationBlockHistoryDao().getByPackageName("com.example.news")!!.appNotificationBlockCount)
        assertEquals(1, db.notificationBlockHistoryDao().getAll().size)

        db.inAppBrowserBlockingAppsDao().insert(InAppBrowserBlockingApps("com.example.social", "Social"))
        db.inAppBrowserBlockingAppsDao().deleteByPackageName("com.example.social")
        assertTrue(db.inAppBrowserBlockingAppsDao().getAll().isEmpty())
    }

    @Test
    fun versionTwoDatabaseMigratesToThirteenAndKeepsItsBlocklist() {
        // Clearing the instance makes getDatabase open the file on disk instead of returning the
        // in-memory database.
        AppDatabase.instance = null
        val app = RuntimeEnvironment.getApplication()
        val file = app.getDatabasePath("torleLio-database")
        file.parentFile!!.mkdirs()
        // Plain SQLite writes the old blocker_x table with one row and sets user_version to 2, so
        // Room has to migrate the file from version 2.
        SQLiteDatabase.openOrCreateDatabase(file, null).apply {
            execSQL("CREATE TABLE `blocker_x` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `block_name` TEXT, `web_or_app` TEXT, `package_name` TEXT)")
            execSQL("INSERT INTO blocker_x (block_name, web_or_app) VALUES (?, ?)", arrayOf("casino", "web"))
            version = 2
            close()
        }
        val migrated = AppDatabase.getDatabase()
        try {
            val word = migrated.torleLioDao().getAll().single()
            // The migrated row keeps its name, and isSupported comes out false for it.
            assertEquals("casino" to false, word.blockName to word.isSupported)
            // The insert only works if the migration created the pelmeRa table.
            migrated.pelmeRaDao().insert(PelmeRaInfo(startDate = 1, endDate = 2))
            assertEquals(1, migrated.pelmeRaDao().getAll().size)
            assertEquals(13, migrated.openHelper.readableDatabase.version)
        } finally {
            // Closed in finally, so a failing assertion still releases the file-backed database.
            migrated.close()
        }
    }
}
