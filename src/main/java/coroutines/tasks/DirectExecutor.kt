/*
 * Runs each submitted task immediately on the calling thread, without queuing it.
 */
package coroutines.tasks

import java.util.concurrent.Executor

object DirectExecutor : Executor {
    override fun execute(runnable: Runnable) {
        runnable.run()
    }
}
