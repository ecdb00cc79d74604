/*
 * Holds the result of loading the FAQ map; it starts as Uninitialized until a load result is
 * stored.
 */
package faq

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import java.util.HashMap

data class FaqFragmentState(
    val expandableListDetailMap: Async<HashMap<String, String>>? = Uninitialized,
) : MavericksState
