package app.callbacks

/**
 * Player analytics listener that the Listeners.Event helpers are delivered to.
 */
interface PlayerEventListener
