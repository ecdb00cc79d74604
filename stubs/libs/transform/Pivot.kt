// Stand-in for the pivot of DiscreteScrollView's item transformers (com.yarolegovich:discrete-scrollview), whose vendored copy the code imports but does not ship.
package transform

import android.view.View

/** A point of an item view, on one axis, that the transformer scales around. */
class Pivot(private val axis: Int, private val pivotPoint: Int) {

    /** Puts the pivot on [view]: a pixel offset, or the middle or far end of the view on this axis. */
    fun setOn(view: View) {
        val size = (if (axis == AXIS_X) view.width else view.height).toFloat()
        val point = when (pivotPoint) {
            PIVOT_CENTER -> size * 0.5f
            PIVOT_MAX -> size
            else -> pivotPoint.toFloat()
        }
        if (axis == AXIS_X) view.pivotX = point else view.pivotY = point
    }

    enum class PivotX(private val pivotPoint: Int) {
        LEFT(0), CENTER(PIVOT_CENTER), RIGHT(PIVOT_MAX);

        fun create(): Pivot = Pivot(AXIS_X, pivotPoint)
    }

    enum class PivotY(private val pivotPoint: Int) {
        TOP(0), CENTER(PIVOT_CENTER), BOTTOM(PIVOT_MAX);

        fun create(): Pivot = Pivot(AXIS_Y, pivotPoint)
    }

    companion object {
        const val AXIS_X = 0
        const val AXIS_Y = 1
        const val PIVOT_CENTER = -1
        const val PIVOT_MAX = -2
    }
}
