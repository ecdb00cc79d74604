package faq

import com.airbnb.mvrx.Async
import java.util.HashMap

// Stores the result of loading the FAQ map in the state.
object StateReducer : (FaqFragmentState, Async<HashMap<String, String>>) -> FaqFragmentState {
    override fun invoke(
        state: FaqFragmentState,
        async: Async<HashMap<String, String>>,
    ): FaqFragmentState {
        // Replaces the previous Async as is, so later loading or failure states overwrite it.
        return state.copy(expandableListDetailMap = async)
    }
}
