/*
 * Stateless supplier whose invocation always yields false.
 */
package app.geometry

internal object FalseSupplier : () -> Boolean {
    override fun invoke(): Boolean = false
}
