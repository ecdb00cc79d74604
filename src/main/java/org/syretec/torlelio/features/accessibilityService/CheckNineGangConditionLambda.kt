/*
 * Forwards an event to showEvviRoToBlockScreen with empty custom text, an empty match word and an
 * empty word array, passing the package, event and nodes through.
 */
package org.syretec.torlelio.features.accessibilityService

import android.view.accessibility.AccessibilityNodeInfo
import org.syretec.torlelio.features.accessibilityService.data.MyAccessibilityEvent

suspend fun MyAccessibilityService.checkNineGangConditionLambda(
    packageName: String, event: MyAccessibilityEvent,
    rootNode: AccessibilityNodeInfo?, node: AccessibilityNodeInfo?
) {
    showEvviRoToBlockScreen("", packageName, "", emptyArray(), event, rootNode, node)
}
