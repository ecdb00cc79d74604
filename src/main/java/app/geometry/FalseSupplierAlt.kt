/*
 * Second stateless supplier that likewise always yields false.
 */
package app.geometry

internal object FalseSupplierAlt : () -> Boolean {
    override fun invoke(): Boolean = false
}
