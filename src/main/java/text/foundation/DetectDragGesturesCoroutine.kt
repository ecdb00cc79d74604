/*
 * Watches one press from first touch to release and reports start and end to a TextSelectionState.
 */
package text.foundation

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange

suspend fun AwaitPointerEventScope.detectPreDragGesturesWithObserver(observer: TextSelectionState) {
    // Suspends until a pointer goes down; onDragStart fires only after that.
    val down = awaitFirstDown()
    observer.onDragStart()

    // Keep waiting until the pointer that went down is released
    var change: PointerInputChange
    do {
        // The loop ends when the original pointer is released or disappears from the event. In
        // both cases onDragEnd still runs once.
        change = awaitPointerEvent(PointerEventPass.Main).changes
            .find { it.id == down.id } ?: break
    } while (change.pressed)

    observer.onDragEnd()
}
