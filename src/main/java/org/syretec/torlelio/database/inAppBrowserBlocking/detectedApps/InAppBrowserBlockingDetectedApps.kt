/*
 * Parcelable pair of package name and app name; @JvmField exposes both as public Java fields
 * without getters or setters.
 */
package org.syretec.torlelio.database.inAppBrowserBlocking.detectedApps

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class InAppBrowserBlockingDetectedApps(
    @JvmField
    var appPackageName: String = "",

    @JvmField
    var appName: String = ""

) : Parcelable
