/*
 * Third step of the chain: scrolls the item backward again and schedules DelayedItemClickFinal 200
 * ms later on the main looper, passing item, service, root node and callback unchanged.
 */
package app.accessibility.flow

import android.os.Handler
import android.os.Looper
import android.view.accessibility.AccessibilityNodeInfo
import org.syretec.torlelio.features.accessibilityService.MyAccessibilityService

class DelayedItemClickStep(
    val item: AccessibilityNodeInfo,
    val service: MyAccessibilityService,
    val node: AccessibilityNodeInfo,
    val callback: () -> Unit
) : Runnable {

    override fun run() {

        val event = MyAccessibilityService.currentEvent

        item.performAction(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD)

        Handler(Looper.getMainLooper()).postDelayed(DelayedItemClickFinal(item, service, node, callback), 200)

    }

}
