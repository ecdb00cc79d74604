/*
 * Runs the service's restriction checks for one event in a fixed order and returns at the first
 * check that reports it handled the event. Each check gets the resolved foreground package, the
 * event, the node and the active window root. Only when no check handles the event is the block
 * state cleared. Errors, including stack overflow, are logged and swallowed.
 */
package org.syretec.torlelio.features.accessibilityService

import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import app.blocker.prompts.CommonUtils
import logging.AppLogger
import org.syretec.torlelio.features.accessibilityService.data.MyAccessibilityEvent
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import accessibility.MyAccessibilityServiceUtils

suspend fun MyAccessibilityService.initReturnConditions(
    event: MyAccessibilityEvent,
    context: MyAccessibilityService,
    node: AccessibilityNodeInfo?,
) {
    try {
        // A partner use-app type of 1, or a premium user, ends processing before any state is
        // changed.
        if (TorleLioAppSharePref.ACCOUNTABILITY_PARTNER_USE_APP_TYPE == 1) return
        if (CommonUtils.isPremium) return

        if (event.eventType == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
            // A new window clears both restriction markers before any check reads them.
            isRestrictedApp = ""
            isRestrictedAppSecond = ""
        }

        val root = rootInActiveWindow
        var currentPackage: String
        when {
            // Uses the active window's package when it is set, and falls back to the event's
            // package when the root is null or its package is empty.
            root?.packageName.isNullOrEmpty() -> event.packageName
            else -> root?.packageName.toString()
        }.also { currentPackage = it }
        // Events from this service's own package are never checked.
        if (currentPackage == packageName || event.packageName == packageName) return

        val isRestrictedApp1 = MyAccessibilityServiceUtils.matchesAppGroup(1, currentPackage)
        val isRestrictedApp2 = MyAccessibilityServiceUtils.matchesAppGroup(2, currentPackage)
        val blockFlag = isRestrictedApp1 || isRestrictedApp2

        // A package in either app group resets the shared prepared flag before the checks run.
        if (blockFlag) MyAccessibilityServiceUtils.prepared = false
        val handledRestriction = context.checkRestrictedApp(event, node, root)
        if (handledRestriction) return

        val handledSecondRestriction =
            context.checkRestrictedAppSecond(currentPackage, event, node, root)
        if (handledSecondRestriction) return

        // Stored only for events that neither restricted-app check handled.
        MyAccessibilityService.lastEvent = event
        val handledEventState = context.checkEventState(currentPackage, event, node, root)
        if (handledEventState) return

        val handledBlockFlag = context.checkBlockFlag(blockFlag, event, node, root)
        if (handledBlockFlag) return

        val handledRestrictedAppFlags = context.checkRestrictedAppFlags(
            node, root, currentPackage, event, blockFlag, isRestrictedApp1, isRestrictedApp2
        )
        if (handledRestrictedAppFlags) return

        val handledFinishRestrictedCheck = context.finishRestrictedCheck(
            node, root, currentPackage, event, blockFlag, isRestrictedApp1, isRestrictedApp2
        )
        if (handledFinishRestrictedCheck) return

        if (event.eventType == AccessibilityEvent.TYPE_VIEW_CLICKED ||
            event.eventType == AccessibilityEvent.TYPE_VIEW_LONG_CLICKED
        ) {
            isRestrictedAppSecond = ""
        }
        // Reached only when every check above returned false.
        clearBlockState()
    } catch (e: Exception) {
        AppLogger.logError(e)
    } catch (e: StackOverflowError) {
        AppLogger.logError(e)
    }
}
