package switchpage

/**
 * Invokes an optional callback; yields null when no callback is set.
 */
class OptionalUnitCallback(val callback: (() -> Unit)?) : () -> Unit? {
    /**
     * Yields Unit when the callback ran and null when it is unset.
     */
    override fun invoke(): Unit? = callback?.invoke()
}
