/*
 * Registers a child with a parent and returns an l0_2 built from the two.
 */
package app.purchase

import N.L_2
import x.k0_2
import x.l0_2

internal class ChildEffectRegistration(
    private val parent: k0_2,
    private val child: k0_2
) : Function1<L_2, l0_2> {
    override fun invoke(scope: L_2): l0_2 {
        // The add happens before the l0_2 is built, so the child is already in parent.i when it is
        // returned.
        parent.i.add(child)
        return l0_2(parent, child)
    }
}
