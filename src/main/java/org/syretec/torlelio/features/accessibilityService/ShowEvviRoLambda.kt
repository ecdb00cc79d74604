/*
 * Shows a blocking overlay from the accessibility service, but only while CommonUtils.isPremium is
 * false. It reuses one shared EvviRoOverlay, starts a background word lookup, and fills and
 * configures the overlay view before adding it to the window manager. The flag is set to true only
 * after every step has succeeded, so a failure leaves it false.
 */
package org.syretec.torlelio.features.accessibilityService

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.content.ContextCompat
import app.evviro.EvviRoOverlay
import app.evviro.blockWordLookup
import app.evviro.EnableButtonCountdown
import app.evviro.GoBackClickListener
import com.bumptech.glide.Glide
import app.blocker.prompts.CommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.AppLogger
import org.syretec.torlelio.R
import org.syretec.torlelio.features.accessibilityService.data.MyAccessibilityEvent

fun MyAccessibilityService.showEvviRoLambda(
    customText: String, packageName: String, matchWord: String,
    matchesAllWords: Array<String?>, event: MyAccessibilityEvent, rootNode: AccessibilityNodeInfo?,
    node: AccessibilityNodeInfo?
) {

    // Lazily creates the shared overlay, so later calls reuse the same instance and its views.
    if (EvviRoOverlay.instance == null) {
        EvviRoOverlay.instance = EvviRoOverlay()
    }
    val evviRoOverlay = EvviRoOverlay.instance!!
    if (!CommonUtils.isPremium) {
        try {
            Glide.with(this)
            evviRoOverlay.createOverlayView(this)
            evviRoOverlay.bindViews(evviRoOverlay.overlayView)

            AppLogger.log("blockWord ==> two")

            // The lookup runs on the Default dispatcher alongside the rest of this setup, and null
            // entries are dropped before the array is passed on.
            GlobalScope.launch(Dispatchers.Default) {
                blockWordLookup(matchWord, matchesAllWords.filterNotNull().toTypedArray(), customText, this@showEvviRoLambda, evviRoOverlay, packageName)
            }

            evviRoOverlay.performBlockAction(this, packageName, customText)

            evviRoOverlay.showBlockMessage(customText, packageName)
            // The action button starts disabled, with the disabled tint, before the countdown
            // object is started.
            evviRoOverlay.actionButton?.isEnabled = false

            evviRoOverlay.actionButton?.backgroundTintList =
                ContextCompat.getColorStateList(this, R.color.saveProgressDisabledColor)

            EnableButtonCountdown(evviRoOverlay, this).start()

            evviRoOverlay.actionButton?.setOnClickListener(
                GoBackClickListener(evviRoOverlay, this)
            )

            evviRoOverlay.setupOverlayContent(
                    this,
                    event,
                    rootNode,
                    node
            )
            evviRoOverlay.updateEmergencyButton(this, customText)

            evviRoOverlay.bottomLayout?.visibility = View.GONE


            // The view is attached to the window only after its content, its listeners and the
            // hidden bottom layout are set.
            evviRoOverlay.windowManager?.addView(
                evviRoOverlay.overlayView,
                evviRoOverlay.layoutParams
            )

            // keeps the window from being added twice
            CommonUtils.isPremium = true
        } catch (e: Exception) {
            // Any exception is logged and skips the flag assignment, so the next call tries again.
            AppLogger.error(e)
        }
    }
}
