package org.syretec.torlelio

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.syretec.torlelio.blocking.Screen
import org.syretec.torlelio.features.splashScreenPage.SplashScreenActivity
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

/**
 * The screens a user reaches by touch from the start, on a phone of 360 by 740 dp with real layout and drawing:
 * every control that a screen shows has a size, lies on the screen (or in a list that scrolls) and is the view
 * that a touch at its centre reaches.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class ScreenWalkTest {
    private lateinit var backend: BackendServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startHost() {
        backend = StartRun.startHost()
        ShellRun.resetComposeDispatcher()
    }

    @After
    fun stopHost() = StartRun.stopHost(backend)

    @Test
    fun everyControlFromTheStartIsOnTheScreenAndTakesATouch() {
        // A fresh install: the launcher's start leads to onboarding.
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, Intent(app, SplashScreenActivity::class.java)).setup().get()
        checkControls(ShellRun.launch<FragmentActivity>(StartRun.awaitNextActivity(splash)))

        // A returning user with the blocker on: the start leads to Main; each tab is touched in the bottom bar.
        signUpUser()
        TorleLioAppSharePref.IS_QUIZ_COMPLETED = true
        TorleLioAppSharePref.ONE_TIME_STATUS = true
        TorleLioAppSharePref.FEEDBACK_GIVEN = true
        ShellRun.enableAccessibility()
        while (shadowOf(app).nextStartedActivity != null) continue
        val again = Robolectric.buildActivity(SplashScreenActivity::class.java, Intent(app, SplashScreenActivity::class.java)).setup().get()
        val main = ShellRun.launch<FragmentActivity>(StartRun.awaitNextActivity(again))
        checkControls(main)
        for ((tab, tag) in listOf("Goal" to "StreakInfoFragment", "Block list" to "NewKeywordWebsiteAppListMainFragment",
                "Premium" to "NewPurchasePremiumFragment", "More" to "BottomNavigationMoreFragment", "Blocking" to "SwitchPageFragment")) {
            touchNode(main, tab)
            assertEquals(tab, tag, main.supportFragmentManager.fragments.last().tag)
            checkControls(main)
        }
    }

    private fun descendants(v: View): Sequence<View> =
        sequenceOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { descendants(g.getChildAt(it)) } } ?: emptySequence())

    private fun screen(v: View) = Rect().also { v.getGlobalVisibleRect(it) }

    private fun scrolls(v: View) = generateSequence(v.parent as? View) { it.parent as? View }
        .any { it is ScrollView || it is NestedScrollView || it is RecyclerView || it is androidx.viewpager2.widget.ViewPager2 }

    /** The view a touch at (x, y) of the window reaches: the last drawn shown child under the point that takes touches. */
    private fun hit(root: View, x: Int, y: Int): View? {
        if (!root.isShown || !screen(root).contains(x, y)) return null
        if (root is ViewGroup) for (i in root.childCount - 1 downTo 0) hit(root.getChildAt(i), x, y)?.let { return it }
        return root.takeIf { it.isClickable }
    }

    /** The shown view controls of the activity: each has a size, is on the screen and is reached by a touch. */
    private fun checkControls(activity: Activity) {
        ShellRun.frames(1000)
        val root = activity.window.decorView
        val display = Rect(0, 0, root.width, root.height)
        for (v in descendants(root).filter { it.isShown && it.hasOnClickListeners() }) {
            val name = "${activity.javaClass.simpleName}: ${v.javaClass.simpleName} ${runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull()}"
            assertTrue("$name is 0 px", v.width > 0 && v.height > 0)
            val at = screen(v)
            if (scrolls(v)) continue
            assertTrue("$name is off the screen: $at", display.contains(at))
            val reached = hit(root, at.centerX(), at.centerY())
            assertTrue("$name is covered by $reached", reached != null && generateSequence(reached) { it.parent as? View }.any { it === v })
        }
    }

    /** A finger down and up at the centre of the Compose control that shows [text]. */
    private fun touchNode(activity: Activity, text: String) {
        val node = ShellRun.nodes(activity).first { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null && n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
        }
        Screen.touch(activity, node)
        ShellRun.frames(1000)
    }
}
