/*
 * Layout modifier for vertically scrolling text. It measures the content at full height, clips it
 * to the allowed height, and shifts it up by the scroll offset. Each placement pass first updates
 * ScrollerPosition with the cursor rectangle, so the cursor can be scrolled into view before the
 * content is placed.
 */
package text.foundation

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.unit.Constraints

import kotlin.math.min
import kotlin.math.roundToInt

data class VerticalScrollLayoutModifier(
    val scrollerPosition: ScrollerPosition,
    val cursorOffset: Int,
    val transformedText: TransformedText,
    val textLayoutResultProvider: Function0<TextLayoutResultHolder?>
) : LayoutModifier {

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        // Only the height is left unbounded so the text can scroll vertically
        val capVerticalScrollAssumingLooseConstraints = constraints.copy(maxHeight = Int.MAX_VALUE)
        val placeable = measurable.measure(capVerticalScrollAssumingLooseConstraints)
        // The viewport height. For example, content measuring 500 px with maxHeight 200 gives a
        // height of 200.
        val height = min(placeable.height, constraints.maxHeight)

        return layout(placeable.width, height) {
            // Works out the cursor rectangle from the current layout result. That result may be
            // null if no layout is available yet.
            val cursorRect = TextFieldScroll.cursorRectInScroller(
                this@measure,
                cursorOffset,
                transformedText,
                textLayoutResultProvider()?.value,
                false,
                placeable.width
            )
            // Passes the viewport height and the full content height, 200 and 500 in the example
            // above. ScrollerPosition can then limit the offset and keep the cursor visible.
            scrollerPosition.update(
                Orientation.Vertical,
                cursorRect,
                height,
                placeable.height
            )
            // Content moves up by the rounded offset; an offset of 120.4 places it at y = -120.
            placeable.placeRelative(0, (-scrollerPosition.offsetState.floatValue).roundToInt())
        }
    }
}
