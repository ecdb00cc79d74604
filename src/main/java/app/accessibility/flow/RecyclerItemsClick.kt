/*
 * Starts a timed chain that scrolls each visible recycler list back four times, 200 ms apart, and
 * then taps the home tab through HomeTabClick. When no recycler node is found, the shared scroll
 * target is cleared instead.
 */
package app.accessibility.flow

import android.os.Handler
import android.os.Looper
import android.view.accessibility.AccessibilityNodeInfo
import org.syretec.torlelio.features.accessibilityService.MyAccessibilityService

class RecyclerItemsClick(
    val service: MyAccessibilityService,
    val node: AccessibilityNodeInfo,
    val callback: () -> Unit
) : Runnable {

    override fun run() {

        val event = MyAccessibilityService.currentEvent

        val recyclerNodes = service.findNodesByViewId(node, "com.ninegag.android.app:id/recycler_view")

        if (recyclerNodes.isNullOrEmpty()) {

            MyAccessibilityService.scrollTarget = null

        }

        else {

            for (recyclerNode in recyclerNodes) {

                if (recyclerNode.isVisibleToUser) {

                    recyclerNode.performAction(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD)

                    // Each visible node starts its own chain, so two visible lists lead to two
                    // home clicks and two callback runs.
                    Handler(Looper.getMainLooper()).postDelayed(DelayedItemClick(recyclerNode, service, node, callback), 200)

                }

            }

        }

    }

}
