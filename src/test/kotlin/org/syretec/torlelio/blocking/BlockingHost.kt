package org.syretec.torlelio.blocking

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.widget.TextView
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.syretec.torlelio.ShellRun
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

/** What the activity's Compose content shows (laid out first), and the user's taps and typing on it. */
internal object Screen {
    private fun SemanticsNode.texts(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    fun shows(activity: Activity, text: String) = ShellRun.nodes(activity).any { n -> n.texts().any { it.contains(text) } }

    private fun await(activity: Activity, text: String) =
        runCatching { BlockingHost.await("\"$text\" shown", 5_000) { shows(activity, text) } }

    /** Taps the text: the clickable node it lies in (a row, a card, a button). */
    fun click(activity: Activity, text: String) {
        await(activity, text)
        // The page's animations end first: a touch on a list that is still moving only stops it.
        BlockingHost.idle(500)
        val all = ShellRun.nodes(activity)
        val label = all.firstOrNull { n -> n.texts().any { it == text } }
            ?: throw AssertionError("no \"$text\" in ${all.flatMap { it.texts() }}")
        // The label's own clickable ancestor: a page drawn over the cards leaves theirs in the tree.
        val node = generateSequence(label) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config }
        if (node != null) node.config[SemanticsActions.OnClick].action!!.invoke() else touch(activity, label)
        BlockingHost.idle(100)
    }

    /** A finger down and up on the node (buttons that read touches rather than clicks). */
    fun touch(activity: Activity, node: SemanticsNode) {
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

    /** Types into the [index]th text field on screen, as the keyboard would. */
    fun type(activity: Activity, index: Int, text: String) {
        val fields = { ShellRun.nodes(activity).filter { SemanticsActions.SetText in it.config } }
        BlockingHost.await("text field $index") { fields().size > index }
        fields()[index].config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(text))
        BlockingHost.idle(100)
    }

    /** The texts a dialog shows. */
    fun texts(dialog: Dialog): List<String> {
        fun walk(v: View): List<String> = when (v) {
            is TextView -> listOf(v.text.toString())
            is ViewGroup -> (0 until v.childCount).flatMap { walk(v.getChildAt(it)) }
            else -> emptyList()
        }
        return walk(dialog.window!!.decorView)
    }
}
