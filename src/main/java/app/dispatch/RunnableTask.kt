/*
 * A Runnable whose behavior is chosen by kind. With kind 0, target is cast to d_2.a_2 and payload,
 * cast to a nullable Exception, is passed to its b.s. With any other kind, payload is offered as a
 * Runnable to the DispatchQueue's queue, which is then drained; if the queue refuses it, an
 * exception is thrown.
 */
package app.dispatch

import androidx.lifecycle.DispatchQueue
import media.MediaUtil

public class RunnableTask(public val kind: Int, public val target: Any?, public val payload: Any?) : Runnable {
    override fun run() {
        val kind = this.kind
        val any = this.target
        when (kind) {
            0 -> {
                val helpers = any as com.google.android.exoplayer2.audio.d_2.a_2
                val error = payload
                // read only for its class-initialization side effect
                val sdkInt = MediaUtil.sdkInt
                helpers.b.s(error as Exception?)
                return
            }
            else -> {
                val dispatchQueue = any as DispatchQueue
                val runnable = payload as Runnable
                // offer returns false when the queue can't accept the runnable, and in that case
                // it is rejected with an exception rather than silently dropped.
                if (!dispatchQueue.queue.offer(runnable)) {
                    throw IllegalStateException("cannot enqueue any more runnables")
                } else {
                    // The queue is drained only after the offer has succeeded.
                    dispatchQueue.drainQueue()
                    return
                }
            }
        }
    }
}
