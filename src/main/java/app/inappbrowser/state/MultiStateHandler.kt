package app.inappbrowser.state

import kotlin.jvm.internal.H_2

/**
 * Shared handler whose behaviour is picked by [mode]: 0 stores the request result in the state,
 * 1 keeps the given node when both of its flags are set, any other value cancels the future.
 */
class MultiStateHandler(
    private val payload: Any?,
    private val mode: Int
) : (Any?) -> Any? {

    override fun invoke(state: Any?): Any? {
        return when (mode) {
            0 -> {
                // A wrong state or payload type throws ClassCastException, but the Pair type
                // arguments are not checked at runtime.
                val s = state as InAppBrowserBlockingState
                s.copy(
                    networkMessageApproveRejectVerification = com.airbnb.mvrx.Success(payload as Pair<Boolean, String>)
                )
            }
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
