/*
 * Derives intrinsic sizes by running a node's ordinary measure pass on a wrapped measurable. Each
 * function wraps the measurable in MinMaxMeasurable, tagged with min or max and the queried
 * dimension. It builds constraints that carry only the fixed dimension, keeps the scope's layout
 * direction, and reads back the other side of the result.
 */
package layout

import geometry.ConstraintPacker
import measure.IntrinsicMeasurable
import measure.IntrinsicMeasureScope
import measure.MeasureScopeWithDirection

fun maxHeight(
    node: IntrinsicMeasureNode,
    scope: IntrinsicMeasureScope,
    measurable: IntrinsicMeasurable,
    width: Int
): Int {
    // The given width becomes the max width constraint, and the height of the result is returned.
    return node.measure(
        MeasureScopeWithDirection(scope, scope.layoutDirection),
        MinMaxMeasurable(measurable, IntrinsicMinMax.Max, IntrinsicWidthHeight.Height),
        ConstraintPacker(maxWidth = width)
    ).height
}

fun maxWidth(
    node: IntrinsicMeasureNode,
    scope: IntrinsicMeasureScope,
    measurable: IntrinsicMeasurable,
    height: Int
): Int {
    // This mirrors maxHeight: the height is fixed and the width is read back.
    return node.measure(
        MeasureScopeWithDirection(scope, scope.layoutDirection),
        MinMaxMeasurable(measurable, IntrinsicMinMax.Max, IntrinsicWidthHeight.Width),
        ConstraintPacker(maxHeight = height)
    ).width
}

fun minHeight(
    node: IntrinsicMeasureNode,
    scope: IntrinsicMeasureScope,
    measurable: IntrinsicMeasurable,
    width: Int
): Int {
    return node.measure(
        MeasureScopeWithDirection(scope, scope.layoutDirection),
        MinMaxMeasurable(measurable, IntrinsicMinMax.Min, IntrinsicWidthHeight.Height),
        ConstraintPacker(maxWidth = width)
    ).height
}

fun minWidth(
    node: IntrinsicMeasureNode,
    scope: IntrinsicMeasureScope,
    measurable: IntrinsicMeasurable,
    height: Int
): Int {
    return node.measure(
        MeasureScopeWithDirection(scope, scope.layoutDirection),
        MinMaxMeasurable(measurable, IntrinsicMinMax.Min, IntrinsicWidthHeight.Width),
        ConstraintPacker(maxHeight = height)
    ).width
}
