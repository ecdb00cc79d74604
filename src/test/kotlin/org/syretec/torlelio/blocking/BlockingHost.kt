package org.syretec.torlelio.blocking

import android.Manifest
import android.os.Looper
import backend.BackendServer
import com.google.gson.JsonObject
import com.revenuecat.purchases.Purchases
import network.BackendClient
import org.koin.core.context.stopKoin
import org.syretec.torlelio.StartRun
import org.syretec.torlelio.core.BlockerApplication
import java.net.URL
import androidx.room.Room
import app.blocker.prompts.CommonUtils
import app.navigation3.Tab
import com.google.firebase.auth.FirebaseAuth
import org.robolectric.Robolectric
import splitties.init.injectAsAppCtx
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.syretec.torlelio.database.base.AppDatabase
import org.syretec.torlelio.features.mainActivityPage.MainActivity
import org.syretec.torlelio.features.mainActivityPage.data.MainActivityNavItemModel
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import java.time.Duration

/** The blocking tests' host: a signed-in user, an in-memory database and Main opened on one of its tabs. */
object BlockingHost {
    private var accounts = 0

    /**
     * StartRun.startHost, with one backend stand-in for all the tests in the JVM: objects of the app keep the API
     * service they first got (as in one process on a device), so the backend's address must not change between
     * tests. Each test signs in a new user; [mine] reads that user's requests.
     */
    val backend: BackendServer by lazy { BackendServer().start() }

    fun startHost(): BackendServer {
        StartRun.deviceDefaults()
        System.setProperty(BackendClient.BASE_URL_PROPERTY, backend.url())
        Purchases.proxyURL = URL(backend.url())
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET)
        (app as BlockerApplication).configurePurchases()
        signIn()
        return backend
    }

    fun stopHost() {
        // Compose's frame dispatcher outlives the test: frames it asked for (a button's press animation) are let
        // run while this test's frame clock still delivers them, or the next test's screens never recompose.
        idle(1000)
        signOut()
        System.clearProperty(BackendClient.BASE_URL_PROPERTY)
        stopKoin()
    }

    /** The requests the signed-in user of this test sent to one route. */
    fun mine(route: String): List<JsonObject> =
        backend.requests(route).filter { it["uid"]?.takeIf { u -> !u.isJsonNull }?.asString == CommonUtils.getCurrentUser()?.uid }

    fun signIn(): String {
        // The app's context for splitties (its startup initializer doesn't run under Robolectric).
        RuntimeEnvironment.getApplication().injectAsAppCtx()
        CommonUtils.clearFirebaseCache()
        val email = "user${++accounts}@example.com"
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret1")
        AppDatabase.DatabaseProvider.instance = Room
            .inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
        // Kotpref keeps the preferences it first opened: a fresh install's are emptied.
        TorleLioAppSharePref.clear()
        TorleLioAppSharePref.NEW_USER = true
        return email
    }

    fun signOut() {
        FirebaseAuth.getInstance().signOut()
        CommonUtils.clearFirebaseCache()
        AppDatabase.DatabaseProvider.instance?.close()
        AppDatabase.DatabaseProvider.instance = null
    }

    fun openMain(tab: Tab): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.onNavItemClick(MainActivityNavItemModel(tab))
        idle()
        return main
    }

    fun idle(millis: Long = 50) {
        // Compose's global snapshot watcher runs on the dispatcher of the first test in the JVM: state written
        // outside composition is announced here so that the screen recomposes.
        androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    /** Runs the main looper until [done] holds (the app's network calls run on IO threads). */
    fun await(what: String, timeoutMillis: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            idle(20)
            Thread.sleep(10)
        }
    }
}

/** Sends one request to the backend stand-in as another device of the same user would (seeds its lists). */
fun backend.BackendServer.post(route: String, json: String) {
    val c = java.net.URL(url() + route).openConnection() as java.net.HttpURLConnection
    c.requestMethod = "POST"
    c.doOutput = true
    c.setRequestProperty("Content-Type", "application/json")
    c.outputStream.use { it.write(json.toByteArray()) }
    c.inputStream.use { it.readBytes() }
}
