/*
 * Wraps one object and exposes it through several callback interfaces, each override casting it to
 * its own expected type. As a display listener it derives vsync timing from the refresh rate, and
 * as a success listener it calls the wrapped function. As a continuation it copies a task's
 * outcome into a wrapped TaskCompletionSource, and as an item listener it hands a wrapped playback
 * error to the handler.
 */
package app.callbacks

import android.view.Display
import com.google.android.exoplayer2.PlaybackException
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import util.GoalErrorSelector
import logging.AppLogger
import video.VideoFrameReleaseHelper

class FrameRateTaskAdapter : GoalErrorSelector.ItemClickListener,
    OnSuccessListener<Any?>, Continuation<Any?, Any?>,
    VideoFrameReleaseHelper.DisplayHelper.Listener {

    private val wrapped: Any

    constructor(function: ResultHandler.Factory, item: PlaybackException) {
        this.wrapped = item
    }

    constructor(function: Any) {
        this.wrapped = function
    }

    override fun updateRefreshRate(display: Display?) {
        val helper = wrapped as VideoFrameReleaseHelper
        if (display != null) {
            // For a 60 Hz display, 1,000,000,000 / 60 gives 16,666,666 ns per vsync, and the
            // offset is 80% of that: 16666666 * 80 / 100 = 13,333,332 ns.
            helper.vsyncDurationNanos = (1000000000.0 / display.refreshRate).toLong()
            helper.vsyncOffsetNanos = helper.vsyncDurationNanos * 80 / 100
        } else {
            AppLogger.w(
                "VideoFrameReleaseHelper",
                "Unable to query display refresh rate"
            )
            // Without a display, both fields get the same fixed negative value instead of a
            // computed duration.
            helper.vsyncDurationNanos = -9223372036854775807L
            helper.vsyncOffsetNanos = -9223372036854775807L
        }
    }

    override fun invoke(selection: Any) {
        (selection as ResultHandler).handleError(wrapped as PlaybackException)
    }

    override fun onSuccess(result: Any?) {
        wrapped as (Any?) -> Any
        wrapped.invoke(result)
    }

    override fun then(task: Task<Any?>): Any? {
        // The trySet calls return false instead of throwing if the source is already complete; a
        // failed task with no exception, such as a cancelled one, leaves the source untouched.
        if (task.isSuccessful) {
            (wrapped as TaskCompletionSource<Any>).trySetResult(task.result)
        } else if (task.exception != null) {
            (wrapped as TaskCompletionSource<Any>).trySetException(task.exception!!)
        }
        return null
    }
}
