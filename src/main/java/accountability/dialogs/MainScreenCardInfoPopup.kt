/*
 * Shows an info card popup beside an anchor view, filled with one or two messages from the model.
 * showAt measures the content and places it to the left of the anchor. Its vertical position is
 * picked by gravity and clamped to the visible frame. It then posts a PopupRevealRunnable that
 * animates the card open. The root of the content layout must be a CircularRevealCardView, because
 * the message views are found through that cast.
 */
package accountability.dialogs

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec
import android.view.WindowManager
import android.widget.TextView
import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import app.blocker.prompts.BasePopupWindow
import logging.AppLogger
import org.syretec.torlelio.R
import org.syretec.torlelio.model.MainScreenCardInfoMessagesModel

class MainScreenCardInfoPopup(context: Context, val mainScreenCardInfoMessagesModel: MainScreenCardInfoMessagesModel) :
    BasePopupWindow(context) {

    /**
     * Being focusable and outside-touchable lets a tap outside close the popup, and the
     * transparent background leaves only the card visible.
     */
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.main_screen_card_further_info_layout, null)
        contentView = view
        width = WindowManager.LayoutParams.WRAP_CONTENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        animationStyle = -1
    }

    fun showAt(anchor: View, gravity: Int, offset: Int) {
        isClippingEnabled = true
        val contentView = contentView
        val frame = Rect()
        contentView.getWindowVisibleDisplayFrame(frame)
        val containingWidth = frame.right - frame.left
        val containingHeight = frame.bottom - frame.top
        val width = width
        val containerWidth = containingWidth
        // With WRAP_CONTENT (-2) the spec is UNSPECIFIED, so the card takes its natural size;
        // MATCH_PARENT (-1) uses the size of the visible frame exactly.
        val widthSpec = MeasureSpec.makeMeasureSpec(
            if (width != -1) MeasureSpec.getSize(width) else containerWidth,
            if (width == -2) MeasureSpec.UNSPECIFIED else MeasureSpec.EXACTLY
        )
        val height = height
        val containerHeight = containingHeight
        val heightSpec = MeasureSpec.makeMeasureSpec(
            if (height != -1) MeasureSpec.getSize(height) else containerHeight,
            if (height == -2) MeasureSpec.UNSPECIFIED else MeasureSpec.EXACTLY
        )
        contentView.measure(widthSpec, heightSpec)
        val popupWidth = contentView.measuredWidth
        val popupHeight = contentView.measuredHeight
        // The negative offset moves the popup left by a full card width, so its right edge meets
        // the anchor's left edge.
        val xOffset = 0 - popupWidth
        val yOffset: Int

        val anchorLocation = IntArray(2)
        // yOffset is measured from the anchor's bottom. With anchor height 40, card height 100 and
        // offset 0, gravity 0 gives -(50+20) = -70, which centers the card on the anchor. Gravity
        // 1 puts the card above, 3 aligns the tops, 4 aligns the bottoms, and any other value
        // drops it below.
        when (gravity) {
            0 -> yOffset = offset - (popupHeight / 2 + anchor.height / 2)
            1 -> yOffset = offset - (anchor.height + popupHeight)
            3 -> yOffset = offset - anchor.height
            4 -> yOffset = offset - popupHeight
            else -> yOffset = offset

        }
        anchor.getLocationInWindow(anchorLocation)

        // Position calculation for vertical overflow
        val potentialTop = anchorLocation[1] + anchor.height + yOffset
        val potentialBottom = potentialTop + popupHeight
        // A top above 0 is pinned to the frame top, and a bottom past the frame height is lifted
        // so the card's bottom sits on it.
        val y = if (potentialTop < 0) {
            -(anchorLocation[1] + anchor.height)
        } else if (potentialBottom > containingHeight) {
            containingHeight - (anchorLocation[1] + anchor.height) - popupHeight
        } else {
            yOffset
        }
        showAsDropDown(anchor, xOffset, y, 0)

        try {
            val contentView = contentView as CircularRevealCardView
            // Posting defers the reveal until after showAsDropDown has added the popup, so
            // on-screen positions can be read.
            contentView.post(
                PopupRevealRunnable(
                    anchor,
                    contentView,
                    this@MainScreenCardInfoPopup
                )
            )
        }
        catch (ex: IllegalStateException) {
            AppLogger.logError(ex)
        }
        catch (ex: Exception) {
            AppLogger.logError(ex)
        }

        val cardView = this.contentView as CircularRevealCardView
        val title_one = cardView.findViewById(R.id.title_tv) as TextView?
        val model = mainScreenCardInfoMessagesModel
        title_one?.text = model.cardMessageFirst
        // An empty second message hides its view; otherwise the view is shown again and filled.
        if (model.cardMessageSecond.isEmpty()) {
            val title_two = cardView.findViewById(R.id.title_two) as TextView?
            title_two?.visibility = View.GONE
        } else {
            cardView.findViewById<TextView>(R.id.title_two)?.visibility = View.VISIBLE
            val title_two = cardView.findViewById(R.id.title_two) as TextView?
            title_two?.text = model.cardMessageSecond
        }
    }

    companion object {
        const val defaultGravity: Int = 0
    }
}
