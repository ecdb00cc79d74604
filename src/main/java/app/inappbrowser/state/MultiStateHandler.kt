package app.inappbrowser.state

/**
 * Shared handler whose behaviour is picked by [mode]: 0 stores the request result in the state.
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
                    networkMessageApproveRejectVerification = com.airbnb.mvrx.Success(payload as Pair<String, String>)
                )
            }
            // Only mode 0 is used; the other modes were library internals (see MultiStateHandlerResidue).
            else -> state
        }
    }
}
