/*
 * Runs one of three deferred actions on [target], chosen by [type]: click handling under a
 * presenter's guard, drawable invalidation, or process-wide pause and stop dispatch.
 */
package app.defaultbrowser

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

// [type] selects the work to run; [target] is the object that work acts on.
class TaskRunnable(val target: Any, val type: Int) : Runnable {
    override fun run(): Unit = with(target) {
        when (type) {
            0 -> with(this as DefaultBrowserPresenter) {
                guard.runLocked(app.defaultbrowser.DefaultBrowserClickHandler(this))
            }
            1 -> {
                val animationDrawable = this as app.drawable.AppDrawable
                // The safe call makes this a no-op when no callback is attached.
                animationDrawable.callback?.invalidateDrawable(animationDrawable)
            }
            else -> {
                val owner = this as ProcessLifecycleOwner
                val resumedCounter = owner.resumedCounter
                val registry = owner.registry
                // Pause is checked first, so when both counters are zero pause and stop go out in
                // one run; stop is never sent before pause.
                if (resumedCounter == 0) {
                    owner.pauseSent = true
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                if (owner.startedCounter == 0 && owner.pauseSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    owner.stopSent = true
                }
            }
        }
        kotlin.Unit
    }
}
