package ui.shape

import unit.Density

/**
 * This holds predefined [CornerSize] definitions
 *
 * @see [AbsoluteCornerSize]
 * @see [PercentCornerSize]
 */
object CornerSizes {

    /**
     * This is a [CornerSize] that uses 0 corner radius.
     */
    @JvmField
    val ZeroCornerSize: CornerSize = object : CornerSize {
        // Ignores both shape size and density, so corners are always square.
        override fun toPx(shapeSize: Long, density: Density): Float = 0.0f
        override fun toString(): String = "ZeroCornerSize"
    }
}
