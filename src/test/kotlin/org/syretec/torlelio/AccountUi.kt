package org.syretec.torlelio

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.firebase.auth.FirebaseAuth
import app.blocker.prompts.CommonUtils
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Screen helpers of the account-area tests: the main looper and frames moved on, texts read and nodes clicked. */
object AccountUi {
    fun idle(ms: Long = 200) {
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms / 10))
            Thread.sleep(10)
        }
    }

    /** Moves the app on until [done] holds (work on IO threads and the backend answer in between). */
    fun await(timeoutMillis: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            if (done()) return true
            idle(50)
        }
        return done()
    }

    /** An e-mail account registered and signed in through the Firebase Auth stand-in, as after sign-up. */
    fun signedInUser(): String {
        val auth = FirebaseAuth.getInstance()
        auth.signOut()
        CommonUtils.clearFirebaseCache()
        auth.createUserWithEmailAndPassword("user.${System.nanoTime()}@example.com", "secret1")
        return CommonUtils.getCurrentUser()!!.uid
    }

    /** Compose's nodes, laid out first (see [ShellRun.nodes]). */
    private fun nodes(view: View): List<SemanticsNode> = ShellRun.nodes(view)

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /** Every text the screen shows: Compose texts and shown TextViews. */
    fun texts(root: View): List<String> = nodes(root).flatMap { it.texts() } + textViews(root)

    fun texts(activity: Activity) = texts(activity.window.decorView)

    private fun textViews(view: View): List<String> = when {
        view is TextView && view.isShown -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The root views of every window shown (activities, dialogs, sheets). */
    @Suppress("UNCHECKED_CAST")
    fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        return (global.getMethod("getWindowViews").invoke(instance) as List<View>)
            .reversed()
    }

    /** Every text of every window. */
    fun allTexts() = windows().flatMap { texts(it) }

    /** Clicks the clickable Compose node that shows [text], in any window. */
    fun click(text: String) {
        fun find() = windows().flatMap { nodes(it) }.firstOrNull { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && n.texts().any { it.contains(text) } }
        await { find() != null }
        val node = find() ?: throw AssertionError("no clickable \"$text\" among ${allTexts()}")
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }
}
