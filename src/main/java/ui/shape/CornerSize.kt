package ui.shape

import unit.Density

/**
 * This is used to control the radius of the rounded corners of a shape (e.g. [CornerBasedShape]).
 *
 * @see [AbsoluteCornerSize]
 * @see [PercentCornerSize]
 * @see [CornerSizes.ZeroCornerSize]
 */
interface CornerSize {
    /**
     * Calculate the size of the radius of the corner for the given [density]. The [shapeSize] can be
     * used to determine the size of the shape as part of the calculation.
     */
    fun toPx(shapeSize: Long, density: Density): Float
}
