/*
 * Returns the ref's current element and ignores the Int argument.
 */
package app.alerts

import kotlin.jvm.internal.Ref

class StringRefProvider(
    val textRef: Ref.ObjectRef<String>
) : (Int) -> String {
    override fun invoke(p1: Int): String {
        return textRef.element
    }
}
