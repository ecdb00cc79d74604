/*
 * Returns a copy of the page state with requestSendResponse set to Loading(null).
 */
package app.addbuddy.email

import com.airbnb.mvrx.Loading

object ClearEmailStateLambda : (ZenneLixPageState) -> ZenneLixPageState {
  override fun invoke(state: ZenneLixPageState): ZenneLixPageState {
    return state.copy(requestSendResponse = Loading(null))
  }
}
