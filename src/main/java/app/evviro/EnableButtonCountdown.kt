/*
 * Counts down five seconds in one-second ticks on the overlay's action button, showing the seconds
 * left. When it finishes, it enables the button, tints it green and restores its quick-escape
 * label.
 */
package app.evviro

import android.content.Context
import android.os.CountDownTimer
import androidx.core.content.ContextCompat
import logging.AppLogger
import org.syretec.torlelio.R

class EnableButtonCountdown(
    val evviRo: EvviRoOverlay,
    val context: Context
) : CountDownTimer(
    5000, 1000
) {
    override fun onFinish() {
        evviRo.actionButton?.isEnabled = true
        evviRo.actionButton?.backgroundTintList = ContextCompat.getColorStateList(
            context,
            R.color.fb_green_color
        )
        evviRo.actionButton?.text = context.getString(
            R.string.quick_escape_text
        )
    }

    override fun onTick(millisUntilFinished: Long) {
        try {
            // Integer division truncates, so 4,999 ms left shows as 4.
            evviRo.actionButton?.text = (millisUntilFinished / 1000).toString()
        } catch (e: Exception) {
            AppLogger.logTree.error(e)
        }
    }
}
