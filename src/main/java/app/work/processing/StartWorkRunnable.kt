package app.work.processing

import androidx.work.WorkerParameters
import workmanager.Processor
import workmanager.StartStopToken

/**
 * Runnable that asks the [Processor] to start the work for a token.
 */
class StartWorkRunnable(
    private val processor: Processor,
    private val startStopToken: StartStopToken,
    private val workerParameters: WorkerParameters.RuntimeExtras?
) : Runnable {
    /**
     * The runtime extras may be null and are handed to the processor unchanged.
     */
    override fun run() {
        processor.startWork(startStopToken, workerParameters)
    }
}
