/*
 * Ends the scroll chain: finds nodes with the home view id under the root node and clicks each
 * one, or clears the service's scroll target when none are found.
 */
package app.accessibility.flow

import android.view.accessibility.AccessibilityNodeInfo
import org.syretec.torlelio.features.accessibilityService.MyAccessibilityService

class HomeTabClick(
    val service: MyAccessibilityService,
    val node: AccessibilityNodeInfo,
    val callback: (() -> Unit)?
) : Runnable {

    override fun run() {

        val event = MyAccessibilityService.currentEvent

        val homeNodes = service.findNodesByViewId(node, "com.ninegag.android.app:id/home")

        if (homeNodes.isNullOrEmpty()) {

            MyAccessibilityService.scrollTarget = null

        }

        else {

            for (homeNode in homeNodes) {

                homeNode.performAction(AccessibilityNodeInfo.ACTION_CLICK)

                // The callback runs once per home node clicked, so two matches call it twice; a
                // null callback is skipped.
                callback?.invoke()

            }

        }

    }

}
