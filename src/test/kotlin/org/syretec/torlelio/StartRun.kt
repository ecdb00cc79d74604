package org.syretec.torlelio

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import androidx.work.testing.WorkManagerTestInitHelper
import org.robolectric.RuntimeEnvironment
import java.net.URL
import java.time.Duration
import backend.BackendServer
import com.revenuecat.purchases.Purchases
import network.BackendClient
import org.koin.core.context.stopKoin
import org.syretec.torlelio.core.BlockerApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** Drives the app's start the way the system would: the main thread runs until the next screen is asked for. */
object StartRun {
    /**
     * What a device has that the host doesn't set up: WorkManager (its startup initializer doesn't run here; the
     * test helper stands in) and automatic time on, which the splash screen asks for before it goes on.
     */
    fun deviceDefaults() {
        val app = RuntimeEnvironment.getApplication()
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        Settings.Global.putInt(app.contentResolver, Settings.Global.AUTO_TIME, 1)
        pauseFrames()
    }

    /**
     * The host for a test that runs the program: [deviceDefaults], the backend stand-in that the app is pointed at,
     * and RevenueCat configured as the application does on a device with INTERNET granted; RevenueCat's own servers
     * can't be had, so its calls go to the stand-in too, which answers them as unknown routes.
     */
    fun startHost(): BackendServer {
        deviceDefaults()
        val backend = BackendServer().start()
        System.setProperty(BackendClient.BASE_URL_PROPERTY, backend.url())
        Purchases.proxyURL = URL(backend.url())
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET)
        (app as BlockerApplication).configurePurchases()
        return backend
    }

    fun stopHost(backend: BackendServer) {
        backend.stop()
        System.clearProperty(BackendClient.BASE_URL_PROPERTY)
        stopKoin()
    }

    /**
     * Screens with endless animations would keep an idle main looper drawing frames forever: frames wait for the
     * clock instead, which [awaitNextActivity] moves on.
     */
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    fun awaitNextActivity(from: Activity, timeoutMillis: Long = 20_000): Intent {
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            shadowOf(from).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("${from.javaClass.simpleName} started no activity in $timeoutMillis ms")
    }
}
