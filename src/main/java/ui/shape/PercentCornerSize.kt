package ui.shape

import geometry.PackedSize
import unit.Density

/**
 * A [CornerSize] that uses a percentage value to determine the corner size for a particular
 * shape.
 * @param percent Value to use to calculate the corner size. This expected to be in the range
 * of [0, 100], i.e. the percentage should be represented in the range of 0 to 100.  The given
 * percent value will be related to the size of the given shape to determine the radius of the
 * rounded corners.
 * @see [CornerBasedShape]
 */
class PercentCornerSize(@JvmField val percent: Float) : CornerSize {

    init {
        // Both bounds are inclusive: 0 and 100 pass, while -0.1 or 100.1 throw
        // IllegalArgumentException.
        require(!(percent < 0f || percent > 100f)) {
            "The percent should be in the range of [0, 100]"
        }
    }

    override fun toPx(shapeSize: Long, density: Density): Float {
        val shortestSide = PackedSize.shortestSide(shapeSize)
        // Density is not used. For example, 50 percent of a 200x80 shape gives 0.5 * 80 = 40px.
        return percent / 100.0f * shortestSide
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PercentCornerSize) return false

        if (percent.compareTo(other.percent) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        return percent.hashCode()
    }

    override fun toString(): String {
        return "CornerSize(size = $percent%)"
    }
}
