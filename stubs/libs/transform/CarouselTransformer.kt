// Stand-in for ScaleTransformer of DiscreteScrollView (com.yarolegovich:discrete-scrollview), whose vendored copy the code imports but does not ship.
package transform

import android.view.View
import kotlin.math.abs

/**
 * Scales each item by its distance from the centre: [minScale] one item away, up to
 * minScale + [maxMinDiff] at the centre, around [pivotX] and [pivotY].
 */
class CarouselTransformer {
    var pivotX: Pivot = Pivot.PivotX.CENTER.create()
    var pivotY: Pivot = Pivot.PivotY.CENTER.create()
    var minScale = 0.8f
    var maxMinDiff = 0.2f

    /** [position] is -1 to 1, 0 at the centre. */
    fun transformItem(item: View, position: Float) {
        pivotX.setOn(item)
        pivotY.setOn(item)
        val scale = minScale + maxMinDiff * (1f - abs(position))
        item.scaleX = scale
        item.scaleY = scale
    }
}
