package app.callbacks

import com.google.android.exoplayer2.PlaybackException

/**
 * Player listener that the ItemClickListener events are delivered to.
 */
interface ResultHandler {
    fun handleError(error: PlaybackException)

    /** Source of an event; events take it with their value but don't keep it. */
    interface Factory
}
