/*
 * Holds the input error flag with its message and the name call's result, both starting empty or
 * Uninitialized.
 */
package app.feed.username

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized

data class FeedSetUserNameState(
    val editTextErrorMessage: Pair<Boolean, String> = Pair(false, ""),
    val netWorkCallMessage: Async<String> = Uninitialized
) : MavericksState
