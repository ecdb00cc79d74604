/*
 * Bundles a request type and BlockerAction with a switch flag, false by default, and an optional
 * app, null by default.
 */
package org.syretec.torlelio.features.inAppBrowserBlocking.data

import androidx.annotation.Keep
import blocker.BlockerAction

@Keep
data class RequestedApDataModel(
    val requestedType: String,
    val requestedItem: BlockerAction,
    val allInAppBrowserBlockingSwitch: Boolean = false,
    val allInAppDeleteAppRequest: AppsDataModel? = null
)
