/*
 * Parcelable record pairing a package name with an app name, both defaulting to empty strings.
 */
package org.syretec.torlelio.database.inAppBrowserBlocking.blockApps

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class InAppBrowserBlockingApps(
    var appPackageName: String = "",

    var appName: String = ""

) : Parcelable
