/*
 * Last scroll of the chain: scrolls the item backward again, then runs HomeTabClick 200 ms later
 * with the root node and callback; the item itself goes no further.
 */
package app.accessibility.flow

import android.os.Handler
import android.os.Looper
import android.view.accessibility.AccessibilityNodeInfo
import org.syretec.torlelio.features.accessibilityService.MyAccessibilityService

class DelayedItemClickFinal(
    val item: AccessibilityNodeInfo,
    val service: MyAccessibilityService,
    val node: AccessibilityNodeInfo,
    val callback: () -> Unit
) : Runnable {

    override fun run() {

        val event = MyAccessibilityService.currentEvent

        item.performAction(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD)

        Handler(Looper.getMainLooper()).postDelayed(HomeTabClick(service, node, callback), 200)

    }

}
