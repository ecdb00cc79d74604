/*
 * Supplies a component factory that returns the result of TransportRegistrar.c for the given
 * container. It also holds a helper that checks a string is non-null and returns a new empty
 * StringBuilder.
 */
package app.callbacks

import com.google.firebase.datatransport.TransportRegistrar
import components.ComponentContainer
import components.ComponentProvider
import kotlin.jvm.internal.Intrinsics
import util.GoalErrorSelector

class TransportComponentProvider : GoalErrorSelector.ItemClickListener, ComponentProvider {
    companion object {
        @JvmStatic
        fun createBuilder(
            s: String?, sessionConfig: String
        ): StringBuilder {
            // A null s throws NullPointerException, and sessionConfig is used in its message.
            Intrinsics.checkNotNullExpressionValue(s, sessionConfig)
            val builder2 = StringBuilder()
            return builder2
        }
    }
    override fun invoke(selection: Any) {
        selection as ResultHandler
    }
    override fun create(container: ComponentContainer): Any {
        return TransportRegistrar.c(container)
    }
}
