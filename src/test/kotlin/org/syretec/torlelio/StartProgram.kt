/*
 * Starts the manifest's launcher activity and waits, through StartRun.awaitNextActivity, for the
 * activity it routes to. That second activity is built from the returned intent and given one
 * virtual second of main-looper time. report runs on both activities and prints each one's class,
 * its top-level fragments and every text that texts finds by walking the view tree. The second
 * activity's decor view is then drawn into a bitmap and written as a PNG; GraphicsMode NATIVE is
 * what makes that drawing produce real pixels.
 */
package org.syretec.torlelio

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The program's start, under Robolectric: launches the launcher activity from the manifest with the stand-in
 * backend, follows the start to the screen it routes to, prints that activity, its fragments and the texts it
 * shows, and saves a PNG of it to target/start-screen.png. Run: see README.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {
    @Test
    fun start() {
        val backend = StartRun.startHost()
        val app = RuntimeEnvironment.getApplication()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single() fails the run unless exactly one activity answers the launcher intent.
        val entry = app.packageManager.queryIntentActivities(launcher, 0).single().activityInfo
        launcher.setClassName(app, entry.name)
        // The activity is built by reflection from the manifest name, so the run follows whatever
        // the manifest declares.
        var activity: Activity = Robolectric.buildActivity(Class.forName(entry.name).asSubclass(Activity::class.java), launcher).setup().get()
        report(activity)
        val next = StartRun.awaitNextActivity(activity)
        activity = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        report(activity)
        val root = activity.window.decorView
        // Bitmap.createBitmap rejects zero sizes, so a view that was never laid out still gets a 1
        // by 1 bitmap.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/start-screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${png.absolutePath}")
        StartRun.stopHost(backend)
    }

    private fun report(activity: Activity) {
        println("activity: ${activity.javaClass.name}")
        (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.forEach { println("  fragment: ${it.javaClass.name}") }
        texts(activity.window.decorView).forEach { println("  text: $it") }
    }

    /**
     * RootForTest is checked first because a Compose host view is also a ViewGroup; its texts come
     * from the merged semantics tree, not from its child views. A TextView counts only while
     * shown, and any other view adds nothing.
     */
    private fun texts(view: View): List<String> = when {
        view is RootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        view is TextView && view.isShown -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
