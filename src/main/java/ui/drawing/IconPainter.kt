/*
 * Draws the app logo drawable stretched to fill the painter's bounds, fetching it from the
 * application context on every draw; nothing is drawn when the bounds are null.
 */
package ui.drawing

import android.graphics.Canvas
import android.graphics.Paint
import app.ui.context.ContextDrawables
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication

open class IconPainter : BasePainter() {
    final override fun onDraw(canvas: Canvas, paint: Paint) {
        getBounds()?.let {
            val drawable =
                ContextDrawables.getContextDrawable(BlockerApplication.appContext, R.drawable.app_logo)
            drawable!!.setBounds(it)

            drawable.draw(canvas)
        }
    }
}
