/*
 * Returns a copy of the page state whose requestSendResponse is reset to Uninitialized.
 */
package app.addbuddy.email

import com.airbnb.mvrx.Uninitialized

object IdleStateLambda: (ZenneLixPageState) -> ZenneLixPageState {
  override fun invoke(state: ZenneLixPageState): ZenneLixPageState {
    return state.copy(requestSendResponse = Uninitialized)
  }
}
