/*
 * Turns raw touch events into a pressed flag and a click. DOWN sets state to true, and UP sets it
 * to false and then calls onClick. MOVE only logs, and any other action, such as a cancel, clears
 * the flag without clicking.
 */
package app.compose.widgets

import android.view.MotionEvent
import androidx.compose.runtime.MutableState
import logging.AppLogger

class ButtonTouchHandler(
    val onClick: () -> Unit,
    private val state: MutableState<Boolean>,
) : (MotionEvent) -> Boolean {

    override fun invoke(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                AppLogger.logApp("ACTION_DOWN==>>")
                state.value = true
            }

            MotionEvent.ACTION_MOVE -> AppLogger.logApp("ACTION_MOVE==>>")
            MotionEvent.ACTION_UP -> {
                AppLogger.logApp("ACTION_UP==>>")
                state.value = false
                onClick()
            }

            else -> {
                AppLogger.logApp(event.action.toString() + "ACTION_ELSE==>>")
                state.value = false
            }
        }
        // Returning true for every event, including DOWN, claims the gesture, so the following
        // MOVE and UP events keep arriving here.
        return true
    }
}
