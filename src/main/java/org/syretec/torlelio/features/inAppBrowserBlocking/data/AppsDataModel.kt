/*
 * Pairs an app's package name and name with its icon Drawable.
 */
package org.syretec.torlelio.features.inAppBrowserBlocking.data

import android.graphics.drawable.Drawable
import androidx.annotation.Keep

@Keep
data class AppsDataModel(
    val packageName: String,
    val appName: String,
    val appIcon: Drawable
)
