package org.syretec.torlelio

import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Drives the app's start the way the system would: the main thread runs until the next screen is asked for. */
object StartRun {
    fun awaitNextActivity(from: Activity, timeoutMillis: Long = 20_000): Intent {
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(from).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("${from.javaClass.simpleName} started no activity in $timeoutMillis ms")
    }
}
