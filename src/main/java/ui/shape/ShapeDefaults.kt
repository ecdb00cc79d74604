package ui.shape

/**
 * Helper methods to define common shapes
 */
object ShapeDefaults {
    /**
     * Create a [CornerBasedShape] with the same size applied to all corners.
     */
    @JvmStatic
    fun ofSize(size: Float): CornerBasedShape {
        val cornerSize = AbsoluteCornerSize(size)
        // One instance is shared by all four corners.
        return CornerBasedShape(cornerSize, cornerSize, cornerSize, cornerSize)
    }

    /**
     * Create a [CornerBasedShape] with different sizes applied to specific corners.
     */
    @JvmStatic
    fun ofCorners(
        topStart: Float = 0f,
        topEnd: Float = 0f,
        bottomEnd: Float = 0f,
        bottomStart: Float = 0f
    ) = CornerBasedShape(
        topStart = AbsoluteCornerSize(topStart),
        topEnd = AbsoluteCornerSize(topEnd),
        bottomEnd = AbsoluteCornerSize(bottomEnd),
        bottomStart = AbsoluteCornerSize(bottomStart)
    )

    /**
     * Every corner gets 50 percent of the shortest side, so the short edges become full
     * semicircles and a square becomes a circle.
     */
    @JvmField
    val defaultShape: CornerBasedShape = PercentCornerSize(50f).let {
        CornerBasedShape(it, it, it, it)
    }
}
