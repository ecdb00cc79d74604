/*
 * Wraps a GoalErrorSelector node as marked removed. Its toString prints Removed[node].
 */
package app.coroutines.core

import util.GoalErrorSelector

class RemovedNode(
    @JvmField val node: GoalErrorSelector
) {
    override fun toString() = "Removed[$node]"
}
