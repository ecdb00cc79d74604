/*
 * Contract for a measure block that can report intrinsic sizes as well as measure.
 */
package layout

import measure.IntrinsicMeasurable
import measure.IntrinsicMeasureScope
import measure.MeasureResult
import measure.MeasureScope
import measure.Measurable

interface IntrinsicMeasureNode : MeasureBlock {
    /**
     * Width queries take the fixed height h, and height queries take the fixed width w. maxHeight,
     * minWidth and the related functions in this package compute the same sizes through measure.
     */
    fun minIntrinsicWidth(
        scope: IntrinsicMeasureScope,
        measurable: IntrinsicMeasurable,
        h: Int,
    ): Int

    fun maxIntrinsicWidth(
        scope: IntrinsicMeasureScope,
        measurable: IntrinsicMeasurable,
        h: Int,
    ): Int

    fun minIntrinsicHeight(
        scope: IntrinsicMeasureScope,
        measurable: IntrinsicMeasurable,
        w: Int,
    ): Int

    fun maxIntrinsicHeight(
        scope: IntrinsicMeasureScope,
        measurable: IntrinsicMeasurable,
        w: Int,
    ): Int

    /**
     * Constraints arrive packed into a Long.
     */
    fun measure(
        scope: MeasureScope,
        measurable: Measurable,
        constraints: Long,
    ): MeasureResult
}
