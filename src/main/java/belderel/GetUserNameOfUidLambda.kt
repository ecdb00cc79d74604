package belderel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Launches the user-name lookup for the given uid on the IO dispatcher.
 */
internal class GetUserNameOfUidLambda(
    private val apiCalls: TorleLioApiCalls,
    private val callback: ((String?) -> Unit)?
) : (Any?) -> Unit {
    /**
     * p1 must be a String or null; any other type makes the cast throw inside the launched
     * coroutine, which is not tied to any lifecycle.
     */
    override fun invoke(p1: Any?) {
        GlobalScope.launch(Dispatchers.IO) {
            getUserNameOfUidCoroutine(
                uid = p1 as String?,
                apiCalls = apiCalls,
                callback = callback
            )
        }
    }
}
