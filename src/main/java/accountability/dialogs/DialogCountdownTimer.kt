/*
 * Counts down six seconds in one-second ticks for a CountdownDialog. Each tick writes the
 * remaining seconds into the second button's label. onFinish enables both buttons, gives them
 * green and accent text, and resets the label to the plain next string.
 */
package accountability.dialogs

import android.content.Context
import android.os.CountDownTimer
import logging.AppLogger
import androidx.core.content.ContextCompat as ColorCompat
import androidx.fragment.app.FragmentActivity as BaseActivity
import org.syretec.torlelio.R

class DialogCountdownTimer(context: BaseActivity, private val dialog: CountdownDialog) : CountDownTimer(6000, 1000) {
    private val context: Context = context

    override fun onTick(millisUntilFinished: Long) {
        // Any failure while updating the label is logged, and that tick's update is skipped.
        try {
            // Integer division truncates; for example, 5990 ms remaining shows 5.
            val seconds = (millisUntilFinished / 1000).toString()
            "${context.getString(R.string.next)} ( $seconds )".also { dialog.binding.secondButton.text = it }

        } catch (e: Exception) {
            AppLogger.error(e)
        }
    }

    /**
     * Not wrapped in try/catch, unlike onTick, so a failure here propagates.
     */
    override fun onFinish() {
        dialog.binding.firstButton.isEnabled = true
        dialog.binding.secondButton.isEnabled = true
        val currentContext = context
        val greenColor = ColorCompat.getColorStateList(currentContext, R.color.green)
        dialog.binding.firstButton.setTextColor(greenColor)
        val accentColor = ColorCompat.getColorStateList(currentContext, R.color.colorAccent)
        dialog.binding.secondButton.setTextColor(accentColor)
        val nextText = "${currentContext.getString(R.string.next)}"
        dialog.binding.secondButton.text = nextText
    }
}
