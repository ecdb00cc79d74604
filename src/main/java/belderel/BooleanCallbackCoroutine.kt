/*
 * Suspend wrapper that passes its stored Boolean to an optional callback; a null callback does
 * nothing.
 */
package belderel

private class BooleanCallbackCoroutine(
    private val callback: ((Boolean) -> Unit)?,
    private val value: Boolean,
) {
    suspend operator fun invoke() {
        callback?.invoke(value)
    }
}
