/*
 * Draws the largest circle that fits inside the painter's bounds, centered in them, with the given
 * paint; nothing is drawn when the bounds are null.
 */
package ui.drawing

import android.graphics.Canvas
import android.graphics.Paint
import kotlin.math.min

open class CirclePainter : BasePainter() {
    final override fun onDraw(canvas: Canvas, paint: Paint) {
        getBounds()?.let {
            // Integer division: bounds of 101 by 80 give a radius of 40.
            val radius = min(
                it.width(),
                it.height()
            ) / 2

            canvas.drawCircle(it.centerX().toFloat(), it.centerY().toFloat(), radius.toFloat(), paint)
        }
    }
}
