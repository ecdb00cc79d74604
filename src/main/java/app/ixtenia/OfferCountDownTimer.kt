package app.ixtenia

import android.os.CountDownTimer
import org.syretec.torlelio.features.obdeRenScreen.IntroPremiumNewViewModel
import java.util.Locale

/**
 * Counts the intro offer down once a second, showing the time left as mm:ss, and closes the offer
 * when it reaches zero.
 */
class OfferCountDownTimer(
    millisInFuture: Long,
    private val viewModel: IntroPremiumNewViewModel
) : CountDownTimer(millisInFuture, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        val totalSeconds = millisUntilFinished / 1000
        viewModel.setOfferCountdown(
            String.format(Locale.ROOT, "%02d:%02d", totalSeconds / 60, totalSeconds % 60)
        )
    }

    override fun onFinish() {
        viewModel.endOffer()
    }
}
