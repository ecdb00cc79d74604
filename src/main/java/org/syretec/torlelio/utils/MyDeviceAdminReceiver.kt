/*
 * Device admin receiver whose overrides each write a log line and call super, so the default
 * behaviour is kept. The platform calls these hooks only after the receiver is declared and
 * activated as a device admin. The admin enabled and disabled hooks log before calling super, and
 * the three user hooks log after it.
 */
package org.syretec.torlelio.utils

import android.app.admin.DeviceAdminReceiver
import android.content.Context
import android.content.Intent
import android.os.UserHandle
import logging.AppLogger

class MyDeviceAdminReceiver : DeviceAdminReceiver() {

    override fun onDisabled(context: Context, intent: Intent) {
        // Logging before super records the event even if the default handling throws.
        AppLogger.log("onDisabled:OFF ==>> ")
        super.onDisabled(context, intent)
    }

    override fun onEnabled(context: Context, intent: Intent) {
        AppLogger.log("onEnabled: ==>> ")
        super.onEnabled(context, intent)
    }

    /**
     * The user hooks do not log the UserHandle argument, so entries don't show which user.
     */
    override fun onUserAdded(context: Context, intent: Intent, newUser: UserHandle) {
        super.onUserAdded(context, intent, newUser)
        AppLogger.log("onUserAdded: ==>> ")
    }

    override fun onUserStarted(context: Context, intent: Intent, startedUser: UserHandle) {
        super.onUserStarted(context, intent, startedUser)
        AppLogger.log("onUserStarted: ==>> ")
    }

    override fun onUserSwitched(context: Context, intent: Intent, switchedUser: UserHandle) {
        super.onUserSwitched(context, intent, switchedUser)
        AppLogger.log("onUserSwitched: ==>> ")
    }
}
