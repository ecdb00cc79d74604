package app.blocker.model

import android.graphics.drawable.Drawable

/**
 * Holds an app's icon, names and flags; instances compare by identity.
 */
class AppInfo(
    val icon: Drawable?,
    val appName: String,          // user friendly, human readable app name
    val packageName: String,      // unique package name in android
    val flags: Int
)
