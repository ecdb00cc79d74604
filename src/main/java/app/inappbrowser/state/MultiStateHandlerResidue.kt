package app.inappbrowser.state

import kotlin.jvm.internal.H_2

/**
 * Copy of library internals merged into MultiStateHandler by mistake and moved out of it: mode 1
 * keeps the given node when both of its flags are set, any other value cancels the future.
 * Nothing calls it.
 */
internal class MultiStateHandlerResidue(private val payload: Any?, private val mode: Int) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? {
        return when (mode) {
            1 -> {
                val r = state as p0.r_2
                if (r.A && r.B) {
                    val c = payload as H_2<Any?>
                    c.a = r
                }
                // Returns true whether or not the node was kept.
                true
            }
            else -> {
                (payload as T6.b_2).cancel(false)
                Unit
            }
        }
    }
}
