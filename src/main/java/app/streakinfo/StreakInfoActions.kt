/*
 * Callbacks for the streak screen's clicks and retry, whose handling is left to implementers.
 */
package app.streakinfo

import android.view.View

interface StreakInfoActions {

    fun onBackClick()

    fun onAddWidgetClick(view: View)

    fun onPelmeRaClick()

    fun onChatCardClick(view: View)

    fun onRetry()

}
