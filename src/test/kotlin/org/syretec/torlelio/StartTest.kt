/*
 * Checks how a fresh install starts: the manifest's launcher entry must be the splash screen,
 * which calls the backend once and then starts the onboarding host. The splash activity is built
 * from the launcher intent. StartRun.awaitNextActivity then runs the main looper until the splash
 * screen starts another activity, and that activity is built from the returned intent.
 */
package org.syretec.torlelio

import android.content.Intent
import android.os.Looper
import app.obderen.OnBoardingFragment
import app.splashscreen.SplashScreenFragment
import backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.syretec.torlelio.features.globalActivityToOpen.GlobalActivityToOpenFromAnywhere
import org.syretec.torlelio.features.splashScreenPage.SplashScreenActivity

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private lateinit var backend: BackendServer

    @Before
    fun startHost() {
        backend = StartRun.startHost()
    }

    @After
    fun stopHost() = StartRun.stopHost(backend)

    @Test
    fun freshInstallStartsFromTheLauncherAndReachesOnboarding() {
        val app = RuntimeEnvironment.getApplication()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single() fails unless exactly one activity handles the launcher intent.
        val entry = app.packageManager.queryIntentActivities(launcher, 0).single().activityInfo
        assertEquals(SplashScreenActivity::class.java.name, entry.name)

        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, launcher).setup().get()
        // The splash fragment is looked up with its simple class name as the tag.
        assertNotNull(splash.supportFragmentManager.findFragmentByTag(SplashScreenFragment::class.java.simpleName))

        // The splash screen asks the backend for the user, then routes a fresh install to onboarding.
        val next = StartRun.awaitNextActivity(splash)
        assertEquals(GlobalActivityToOpenFromAnywhere::class.java.name, next.component?.className)
        // Exactly one getUser call reached the backend during the whole start.
        assertEquals(1, backend.requests("getUser").size)

        val onboarding = Robolectric.buildActivity(GlobalActivityToOpenFromAnywhere::class.java, next).setup().get()
        // Runs the pending main-looper work so the onboarding fragment's transaction is committed
        // before the lookup.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(onboarding.supportFragmentManager.findFragmentByTag("OnBoardingFragment") is OnBoardingFragment)
    }
}
