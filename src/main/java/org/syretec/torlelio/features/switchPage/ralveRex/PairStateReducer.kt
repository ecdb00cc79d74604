/*
 * Wraps a finished request's title and detail pair as a reducer that stores it in requestState as
 * Success.
 */
package org.syretec.torlelio.features.switchPage.ralveRex

import ralverex.RalveRexState
import com.airbnb.mvrx.Success

class PairStateReducer(val pair: Pair<String, String>) : (RalveRexState) -> RalveRexState {
    override fun invoke(state: RalveRexState): RalveRexState {
        return state.copy(requestState = Success(pair))
    }
}
