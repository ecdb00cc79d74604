package addictiontest

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized

/**
 * State of the support / addiction-test web page: the page URL fetched from the backend, whether
 * the web view is loading, and the URL it last started.
 */
data class PornAddictionTestState(
    val pageLoaded: Async<String> = Uninitialized,
    val loading: Boolean = false,
    val loadedUrl: String = ""
) : MavericksState
