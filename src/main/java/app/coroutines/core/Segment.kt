/*
 * Linked segment that packs two counters into one atomically updated int. Reference counts are
 * added and removed in steps of 1 shl 16, while incrementPointers adds 1 to the low bits. The
 * segment counts as removed once the value equals getMaxSlots() and a next segment exists.
 */
package app.coroutines.core

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.CoroutineContext

abstract class Segment<S : Segment<S>>(
    @JvmField val id: Long,
    prev: S?,
    pointers: Int
) : FilteredSequence<S>(prev), Y8.I0_2 {

    // Upper bits hold the pointer count, lower 16 bits the cleaned slot count.
    @Volatile
    private var `cleanedAndPointers$volatile` = pointers shl POINTERS_SHIFT

    /**
     * For getMaxSlots() below 65536, equality means the pointer bits are zero and the low count is
     * full.
     */
    final override fun isRemoved(): Boolean =
        UPDATER.get(this) == getMaxSlots() && next() != null

    /**
     * Adding 0.inv() shl 16, which is -65536, removes one pointer. For example, with maxSlots 32,
     * the value 65568 becomes 32, so it returns true if next() is non-null.
     */
    fun release(): Boolean =
        UPDATER.addAndGet(this, 0.inv() shl POINTERS_SHIFT) == getMaxSlots() && next() != null

    /**
     * remove() is called only when this increment makes the value exactly getMaxSlots().
     */
    fun incrementPointers() {
        val updated = UPDATER.incrementAndGet(this)
        if (updated == getMaxSlots()) remove()
    }

    /**
     * A compare-and-set loop retries after races. It refuses to add a pointer once the segment is
     * removed.
     */
    fun tryIncrementPointers(): Boolean {
        while (true) {
            val cur = UPDATER.get(this)
            if (cur == getMaxSlots() && next() != null) return false
            if (UPDATER.compareAndSet(this, cur, cur + (1 shl POINTERS_SHIFT))) return true
        }
    }

    abstract fun getMaxSlots(): Int
    abstract fun cleanup(index: Int, context: CoroutineContext)

    companion object {
        private const val POINTERS_SHIFT = 16
        // The field name string must match the volatile int backing field exactly, or creating the
        // updater fails when the class is initialised.
        @JvmField
        val UPDATER = AtomicIntegerFieldUpdater.newUpdater(
            Segment::class.java,
            "cleanedAndPointers\$volatile"
        )
    }
}
