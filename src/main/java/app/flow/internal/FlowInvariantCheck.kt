/*
 * Acts as a fold step comparing an emission's coroutine context with the collector's: each element
 * equal to the collector's adds one, and the Job is checked against concurrent emission.
 */
package app.flow.internal

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlin.coroutines.CoroutineContext

internal class FlowInvariantCheck(
    @JvmField val collector: SafeCollector<*>
) : Function2<Int, CoroutineContext.Element, Int> {

    override fun invoke(count: Int, element: CoroutineContext.Element): Int {
        val key = element.key
        val collectorJob = collector.collectContext[key]
        // Climbing past scope coroutines lets an emission from a nested scope still match the
        // collector's job, while any other job fails the check below.
        if (key === Job) {
            val collectorChild = collectorJob as Job?
            var emissionChild: Job? = element as Job?
            // Walk up past scope coroutines until the collector's job or a regular job is reached
            while (emissionChild != null) {
                if (emissionChild === collectorChild || emissionChild !is ScopeCoroutine<*>) {
                    break
                }
                emissionChild = emissionChild.parent
            }
            check(emissionChild === collectorChild) {
                "Flow invariant is violated:\n" +
                    "\t\tEmission from another coroutine is detected.\n" +
                    "\t\tChild of $emissionChild, expected child of $collectorChild.\n" +
                    "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                    "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
            }
            // A collector without a Job adds nothing here.
            return count + if (collectorChild == null) 0 else 1
        }
        // Int.MIN_VALUE keeps the running count far below any real total, so one differing element
        // makes the contexts unequal.
        return if (element !== collectorJob) Int.MIN_VALUE else count + 1
    }
}
