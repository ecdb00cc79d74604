package org.syretec.torlelio

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.Choreographer
import android.view.View
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import org.robolectric.util.ReflectionHelpers
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.syretec.torlelio.features.accessibilityService.MyAccessibilityService
import java.time.Duration

/** Helpers of the main-screen, onboarding and settings tests: Compose nodes by text, taps, frames. */
object ShellRun {
    /**
     * Compose's UI dispatcher is one per process: a test that ends with its callback posted leaves it waiting on a
     * queue that the next test no longer runs, and it keeps the first test's Choreographer. Point it at this test's.
     */
    fun resetComposeDispatcher() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        ReflectionHelpers.setField(dispatcher, "choreographer", Choreographer.getInstance())
        ReflectionHelpers.setField(dispatcher, "scheduledTrampolineDispatch", false)
        ReflectionHelpers.setField(dispatcher, "scheduledFrameDispatch", false)
    }

    fun frames(millis: Long = 500) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** The accessibility service on, as the system settings list it. */
    fun enableAccessibility() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putInt(app.contentResolver, "accessibility_enabled", 1)
        Settings.Secure.putString(app.contentResolver, "enabled_accessibility_services",
            app.packageName + "/" + MyAccessibilityService::class.java.canonicalName)
    }

    fun <T : Activity> launch(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<T>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        frames()
        return activity
    }

    private fun roots(view: View): List<RootForTest> = when (view) {
        is RootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun nodes(activity: Activity): List<SemanticsNode> = nodes(activity.window.decorView)

    /** Compose lays out changed content when it draws, which the host doesn't do: lay it out before reading it. */
    @OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun nodes(view: View): List<SemanticsNode> = roots(view).flatMap {
        it.measureAndLayoutForTest()
        it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
    }

    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    fun texts(view: View): List<String> = nodes(view).flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
    }

    /** The laid-out row of a picker's list (apps, countries) that shows [name]. */
    fun row(list: androidx.recyclerview.widget.RecyclerView, name: String): View =
        (0 until list.childCount).map(list::getChildAt).single { it.findViewById<android.widget.TextView>(R.id.app_name).text.toString() == name }

    private fun clickables(activity: FragmentActivity) = ShellRun.nodes(activity)
        .filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        .map { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString("|") { it.text } }
        .filter { it.isNotBlank() }

    /**
     * Goes through onboarding as a user would until [until] shows: answers each quiz page with its first option,
     * then takes the page's way on (continue, or the first choice on pages that go on when chosen).
     */
    fun walk(activity: FragmentActivity, until: String) {
        val answer = Regex("(?i)^str ans ")
        val next = Regex("(?i)continue|${Regex.escape(RuntimeEnvironment.getApplication().getString(R.string.members_have_successfully))}")
        for (step in 0 until 80) {
            if (until in ShellRun.texts(activity)) return
            clickables(activity).firstOrNull { answer.containsMatchIn(it) }?.let { ShellRun.tap(activity, it); ShellRun.frames(1500) }
            val choices = clickables(activity)
            val pick = choices.firstOrNull { next.containsMatchIn(it) }
                ?: choices.firstOrNull { !answer.containsMatchIn(it) && !Regex("(?i)skip|login").containsMatchIn(it) }
            if (pick != null) ShellRun.tap(activity, pick.split("|").first()) else Thread.sleep(300)
            ShellRun.frames(1500)
        }
        throw AssertionError("\"$until\" never showed; last: ${ShellRun.texts(activity)}")
    }

    /** Taps the clickable node whose text or description is [text], then lets frames run. */
    fun tap(activity: Activity, text: String) {
        val end = System.currentTimeMillis() + 5_000
        while (true) {
            val node = nodes(activity).firstOrNull { node ->
                node.config.getOrNull(SemanticsActions.OnClick) != null &&
                    (node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
                        node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(text))
            }
            if (node != null) {
                node.config[SemanticsActions.OnClick].action!!.invoke()
                return frames()
            }
            if (System.currentTimeMillis() > end) throw AssertionError("no clickable \"$text\" in ${texts(activity)}")
            frames(50)
            Thread.sleep(20)
        }
    }
}

/** Signs a registered e-mail user in through the app's Firebase stand-in, as the sign-in page would. */
fun signUpUser(email: String = "user@example.com") {
    com.google.firebase.auth.FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret12")
    app.blocker.prompts.CommonUtils.clearFirebaseCache()
}

/** No user signed in, as on a fresh install (the stand-in keeps its user for the process). */
fun signOutUser() {
    com.google.firebase.auth.FirebaseAuth.getInstance().signOut()
    app.blocker.prompts.CommonUtils.clearFirebaseCache()
}

/** The app's preferences as on a fresh install: Kotpref keeps its preferences object across tests in one process. */
fun freshPrefs() {
    org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref.clear()
}
