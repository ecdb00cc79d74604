/*
 * Adapter that forwards each drag delta to TextSelectionState.updateDragOffset.
 */
package text.foundation

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

class DragOffsetHandler(val handler: TextSelectionState) : Function2<PointerInputChange, Offset, Unit> {
    /**
     * The pointer change itself is not used; only the offset is forwarded.
     */
    override fun invoke(change: PointerInputChange, offset: Offset) {
        handler.updateDragOffset(offset)
    }
}
