package switchpage

/**
 * Invokes an optional callback; does nothing when no callback is set.
 */
class OptionalUnitCallback(val callback: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        callback?.invoke()
    }
}
