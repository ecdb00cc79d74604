/*
 * Holds the measure policy for a LayoutNode in Compose state; structural equality means setting an
 * equal policy does not count as a change.
 */
package layout

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.node.LayoutNode
import measure.MeasurePolicy

class IntrinsicMeasureHolder(val node: LayoutNode) {
    val measurePolicyState = mutableStateOf<MeasurePolicy?>(null, structuralEqualityPolicy())

    /**
     * Throws IllegalStateException while no policy is set.
     */
    val measurePolicy: MeasurePolicy
        get() = measurePolicyState.value ?:
        error("Intrinsic size is queried but there is no measure policy in place.")
}
