/*
 * No-argument action whose invoke returns Unit and has no other effect.
 */
package app.premium.purchase

class NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
