/*
 * Second step of a timed scroll chain: scrolls the item backward once more and, 200 ms later on
 * the main looper, passes the same four arguments to DelayedItemClickStep.
 */
package app.accessibility.flow

import android.os.Handler
import android.os.Looper
import android.view.accessibility.AccessibilityNodeInfo
import org.syretec.torlelio.features.accessibilityService.MyAccessibilityService

class DelayedItemClick(
    val item: AccessibilityNodeInfo,
    val service: MyAccessibilityService,
    val node: AccessibilityNodeInfo,
    val callback: () -> Unit
) : Runnable {

    override fun run() {

        val event = MyAccessibilityService.currentEvent

        item.performAction(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD)

        Handler(Looper.getMainLooper()).postDelayed(DelayedItemClickStep(item, service, node, callback), 200)

    }

}
