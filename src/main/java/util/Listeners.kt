package util

/**
 * Holder of the listener event type used by the player callbacks.
 */
object Listeners {
    /** An event delivered to one listener; the listener type is up to the event. */
    fun interface Event {
        fun invoke(listener: Any)
    }
}
