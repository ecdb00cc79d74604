/*
 * Mutable zoom snapshot: scale, focus point and an optional ImageView scale type.
 */
package zoom

import android.widget.ImageView

data class ZoomVariables(
    var scale: Float = 0f,
    var focusX: Float = 0f,
    var focusY: Float = 0f,
    var scaleType: ImageView.ScaleType? = null
)
