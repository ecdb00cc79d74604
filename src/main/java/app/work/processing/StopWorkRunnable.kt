package app.work.processing

import androidx.work.Logger
import workmanager.Processor
import workmanager.StartStopToken

/**
 * Stops the work for a token through the [Processor], interrupting it directly when asked to,
 * and logs whether it was stopped.
 */
class StopWorkRunnable(
    private val processor: Processor, private val token: StartStopToken, private val interrupt: Boolean
    , private val stopReason: Int) : Runnable {

    /**
     * The logged flag comes from whichever path ran, the direct interrupt or stopWork.
     */
    override fun run() {
        val isStopped : Boolean
        if(interrupt){
            val workSpecId = token.id.workSpecId
            // Only the wrapper lookup holds the processor lock; the interrupt runs after it is
            // released.
            val wrapper = synchronized(processor.lock) {
                processor.getWorkerWrapper(workSpecId)
            }
            isStopped = Processor.interrupt(workSpecId, wrapper, stopReason)
        } else {
            isStopped = processor.stopWork(token, stopReason)
        }
        Logger.get().debug(Logger.tagWithPrefix("StopWorkRunnable"),
            "StopWorkRunnable for " + token.id.workSpecId + "; Processor.stopWork = " +
                    isStopped)
    }
}
