/*
 * Makes a SendChannel usable as a FlowCollector; each emit suspends in send until accepted.
 */
package app.flow.internal

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

internal class FlowCollectorAdapter<T>(
    @JvmField val collector: SendChannel<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.send(value)
    }
}
