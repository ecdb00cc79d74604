/*
 * Resets the async request to Uninitialized through copy, keeping every other field.
 */
package ralverex

import com.airbnb.mvrx.Uninitialized

object ClearNetworkVerificationLambda : (RalveRexState) -> RalveRexState {
    override fun invoke(state: RalveRexState): RalveRexState {
       return state.copy(requestState = Uninitialized)
    }
}
