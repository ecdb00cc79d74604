package coroutines.semaphore

import app.coroutines.core.Segment
import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.coroutines.CoroutineContext

class SemaphoreSegment(
    id: Long,
    prev: SemaphoreSegment?,
    pointers: Int
) : Segment<SemaphoreSegment>(id, prev, pointers) {

    val cells = AtomicReferenceArray<Any?>(SEGMENT_SIZE)

    override val maxSlots: Int
        get() = SEGMENT_SIZE

    /**
     * A cancelled cell is marked CANCELLED and counted as cleaned, so a release skips it and the
     * segment is removed once all its cells are cleaned.
     */
    override fun cleanup(index: Int, context: CoroutineContext) {
        cells[index] = CANCELLED
        incrementPointers()
    }

    override fun toString(): String {
        return "SemaphoreSegment[id=$id, hashCode=${hashCode()}]"
    }
}
