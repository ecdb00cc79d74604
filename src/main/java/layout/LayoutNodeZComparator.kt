package layout

import androidx.compose.ui.node.LayoutNode
import java.util.Comparator

class LayoutNodeZComparator : Comparator<LayoutNode> {
    // Orders by z-index; equal z-indices fall back to the node's order key
    override fun compare(a: LayoutNode, b: LayoutNode): Int {
        val aZ = a.K.o.J
        val bZ = b.K.o.J
        return if (aZ == bZ) {
            // compareValues puts a null key before any non-null one, so ties still resolve in a
            // fixed order.
            compareValues(a.v(), b.v())
        } else {
            aZ.compareTo(bZ)
        }
    }
}
