/*
 * Counts down in one-second ticks and pushes the remaining time to SwitchPageViewModel on each
 * tick. When it finishes, it clears the panic button flag and then the countdown. Exceptions from
 * the view model are logged, not rethrown, so the timer keeps ticking.
 */
package app.switchpage.state

import android.os.CountDownTimer
import logging.AppLogger
import org.syretec.torlelio.features.switchPage.main.SwitchPageViewModel
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

class SwitchPageCountdown(
    private val viewModel: SwitchPageViewModel,
    millisInFuture: Long,
) : CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        try {
            // Over one hour uses the long form; exactly 3,600,000 ms still goes to
            // showShortCountdown.
            if (millisUntilFinished > 3_600_000L) {
                viewModel.showLongCountdown(millisUntilFinished)
            } else {
                viewModel.showShortCountdown(millisUntilFinished)
            }
        } catch (ex: Exception) {
            AppLogger.logError(ex)
        }
    }

    override fun onFinish() {
        // Set outside the try, so the flag is cleared even if clearCountdown throws.
        TorleLioAppSharePref.PANIC_BUTTON_STATUS = false
        try {
            viewModel.clearCountdown()
        } catch (ex: Exception) {
            AppLogger.logError(ex)
        }
    }
}
