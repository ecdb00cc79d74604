package app.coroutines.core

import kotlinx.coroutines.internal.UndeliveredElementException

/**
 * Calls [onUndeliveredElement] with [element] and collects any exception it throws.
 *
 * @param onUndeliveredElement callback.
 * @param element value to pass to callback.
 * @param undeliveredElementException an undelivered element exception that was already allocated for this value,
 *   or `null` if none.
 * @return a new [UndeliveredElementException] wrapping the thrown exception, or [undeliveredElementException]
 *   with the thrown exception added as suppressed.
 */

internal fun <E> callUndeliveredElementCatchingException(
    onUndeliveredElement: (E) -> Unit,
    element: E,
    undeliveredElementException: UndeliveredElementException?
): UndeliveredElementException? {
    try {
        onUndeliveredElement(element)
    } catch (ex: Throwable) {
        // A new exception is created when none was passed in or when ex is already its cause.
        // Otherwise ex is added as suppressed to the one passed in.
        if (undeliveredElementException == null || undeliveredElementException.cause === ex) {
            return UndeliveredElementException("Exception in undelivered element handler for $element", ex)
        } else {
            undeliveredElementException.addSuppressed(ex)
        }
    }
    // When the callback does not throw, the value passed in comes back unchanged, including null.
    return undeliveredElementException
}
