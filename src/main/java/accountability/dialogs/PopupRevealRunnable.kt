/*
 * Animates a circular reveal of the info card, growing from the anchor's center over 500 ms. It
 * re-measures the card with the popup's width and height so the radius uses the current size. Any
 * failure is logged instead of thrown.
 */
package accountability.dialogs

import android.graphics.Rect
import android.view.View
import android.view.View.MeasureSpec
import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import com.google.android.material.circularreveal.CircularRevealCompat as RevealAnimator
import logging.AppLogger
import kotlin.math.hypot
import kotlin.math.max

class PopupRevealRunnable(
    private val anchor: View,
    private val content: CircularRevealCardView,
    private val popup: MainScreenCardInfoPopup,
) : Runnable {

    override fun run() {
        try {
            val contentLocation = IntArray(2)
            content.getLocationOnScreen(contentLocation)
            val anchorLocation = IntArray(2)
            anchor.getLocationOnScreen(anchorLocation)
            // This is the anchor's center in the card's own coordinates. It can lie outside the
            // card, because the card sits to the left of the anchor.
            val centerX = anchorLocation[0] - contentLocation[0] + anchor.width / 2
            val centerY = anchorLocation[1] - contentLocation[1] + anchor.height / 2

            val frame = Rect()
            content.getWindowVisibleDisplayFrame(frame)

            // Compute the size of the popup so the content view can be measured
            val gravity = MainScreenCardInfoPopup.defaultGravity
            val width = popup.width
            val containerWidth = frame.width()
            // Follows the same spec rules as showAt: WRAP_CONTENT measures unspecified, and
            // MATCH_PARENT takes the visible frame.
            val widthSpec = MeasureSpec.makeMeasureSpec(
                if (width != -1) MeasureSpec.getSize(width) else containerWidth,
                if (width == -2) MeasureSpec.UNSPECIFIED else MeasureSpec.EXACTLY)

            val height = popup.height
            val containerHeight = frame.height()
            val heightSpec = MeasureSpec.makeMeasureSpec(
                if (height != -1) MeasureSpec.getSize(height) else containerHeight,
                if (height == -2) MeasureSpec.UNSPECIFIED else MeasureSpec.EXACTLY)

            content.measure(widthSpec, heightSpec)

            // The radius reaches the farthest corner of the card. For a 200x100 card with center
            // (220, 50), max gives 220 and 50, and hypot gives about 225.6, so the whole card is
            // covered.
            val animator = RevealAnimator.createCircularReveal(
                content,
                centerX.toFloat(),
                centerY.toFloat(),
                hypot(max(centerX, content.measuredWidth - centerX).toFloat().toDouble(),
                    max(centerY, content.measuredHeight - centerY).toFloat().toDouble()).toFloat())
            // Start failures are logged here, separately from failures in the setup above.
            try {
                animator.duration = 500
                animator.start()
            }
            catch (ex: IllegalStateException) {
                AppLogger.logError(ex)
            }
            catch (ex: Exception) {
                AppLogger.logError(ex)
            }

        } catch (ex: IllegalStateException) {
            AppLogger.logError(ex)
        } catch (ex: Exception) {
            AppLogger.logError(ex)
        }
    }
}
