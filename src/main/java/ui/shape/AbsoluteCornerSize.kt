package ui.shape

import unit.Density
import unit.DpUtils

/**
 * A [CornerSize] that uses an absolute dp [size] to determine the corner size. The corner radius
 * will be the same for the entire shape since the [size] is in absolute units.
 * @see [CornerBasedShape]
 */
class AbsoluteCornerSize(@JvmField val size: Float) : CornerSize {

    /**
     * The shape size is ignored, so the same dp value gives the same radius on any shape.
     */
    override fun toPx(shapeSize: Long, density: Density): Float {
        return with(density) { size.dpToPx() }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AbsoluteCornerSize) return false

        // Sizes are compared with DpUtils.areEqual rather than plain float equality.
        if (!DpUtils.areEqual(size, other.size)) return false

        return true
    }

    override fun hashCode(): Int {
        return size.hashCode()
    }

    override fun toString(): String {
        return "CornerSize(size = $size.dp)"
    }
}
