/*
 * Holds only an app's package name and name, without its icon.
 */
package org.syretec.torlelio.features.inAppBrowserBlocking.firebaseDbOpration

import androidx.annotation.Keep

@Keep
data class InAppBrowserBlockingAppsFirebaseDataModel(
    val packageName: String,
    val appName: String
)
