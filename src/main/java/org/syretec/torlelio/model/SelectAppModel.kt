/*
 * Pairs an app's package name and display name with its icon drawable.
 */
package org.syretec.torlelio.model

import android.graphics.drawable.Drawable
import androidx.annotation.Keep

@Keep
data class SelectAppModel (
    val appPackageName: String,
    val appName:String,
    val appIcon: Drawable
)
