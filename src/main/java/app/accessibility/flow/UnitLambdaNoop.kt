/*
 * Zero-argument function object whose invoke does nothing and returns Unit.
 */
package app.accessibility.flow

import kotlin.jvm.internal.Lambda

object UnitLambdaNoop : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
    }
}
