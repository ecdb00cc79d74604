/*
 * Holds an integer shared flow whose value is its newest buffered entry; addToLast emits that
 * entry plus an amount, and both run under the instance lock.
 */
package app.flow.internal

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.SharedFlowImpl
import kotlinx.coroutines.flow.StateFlow

internal class CounterStateFlow(
    replay: Int,
    extraBufferCapacity: Int,
    onBufferOverflow: BufferOverflow
) : SharedFlowImpl<Int>(replay, extraBufferCapacity, onBufferOverflow), StateFlow<Int> {

    override val value: Int
        get() = synchronized(this) { last() }

    fun addToLast(amount: Int) {
        synchronized(this) { tryEmit(last() + amount) }
    }

    // Last replayed value in the ring buffer
    private fun last(): Int {
        val buffer = this.buffer!!
        // The index reduces to head + bufferSize - 1, the newest slot, and the mask wraps it: head
        // 5, bufferSize 3, array size 8 gives 7.
        return buffer[(replayIndex + (head + bufferSize - replayIndex).toInt() - 1).toInt() and (buffer.size - 1)] as Int
    }
}
