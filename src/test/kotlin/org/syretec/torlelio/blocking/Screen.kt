package org.syretec.torlelio.blocking

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString

/** What the activity's Compose content shows, and the user's taps and typing on it. */
object Screen {
    private fun roots(view: View): List<RootForTest> = when (view) {
        is RootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun nodes(activity: Activity): List<SemanticsNode> =
        roots(activity.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    fun texts(activity: Activity): List<String> = nodes(activity).flatMap { it.texts() }

    fun shows(activity: Activity, text: String) = texts(activity).any { it.contains(text) }

    /** Taps the text: the clickable node it lies in (a row, a card, a button). */
    fun click(activity: Activity, text: String) {
        runCatching { BlockingHost.await("\"$text\" shown", 5_000) { shows(activity, text) } }
        val all = nodes(activity)
        val label = all.firstOrNull { n -> n.texts().any { it == text } }
            ?: throw AssertionError("no \"$text\" in ${texts(activity)}")
        val center = label.boundsInRoot.center
        val node = all.firstOrNull { n -> n.texts().any { it == text } && SemanticsActions.OnClick in n.config }
            ?: all.filter { SemanticsActions.OnClick in it.config && it.boundsInRoot.contains(center) }
                .minByOrNull { it.boundsInRoot.width * it.boundsInRoot.height }
            ?: return tap(activity, label)
        node.config[SemanticsActions.OnClick].action!!.invoke()
        BlockingHost.idle(100)
    }

    /** A finger down and up on the node (buttons that read touches rather than clicks). */
    private fun tap(activity: Activity, node: SemanticsNode) {
        val view = roots(activity.window.decorView).first { r -> nodesOf(r).any { it.id == node.id && it.texts() == node.texts() } } as View
        val at = node.boundsInRoot.center
        val time = android.os.SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, at.x, at.y, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
        }
        BlockingHost.idle(100)
    }

    private fun nodesOf(root: RootForTest) = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)

    /** Taps the [index]th switch (toggleable) on the screen. */
    fun toggle(activity: Activity, index: Int = 0) {
        val node = nodes(activity).filter { SemanticsProperties.ToggleableState in it.config }[index]
        node.config[SemanticsActions.OnClick].action!!.invoke()
        BlockingHost.idle(100)
    }

    /** Types [text] into the [index]th text field on the screen. */
    fun type(activity: Activity, index: Int, text: String) {
        val node = nodes(activity).filter { SemanticsActions.SetText in it.config }[index]
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        BlockingHost.idle(100)
    }
}
