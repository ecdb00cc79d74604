package app.addbuddy.email

import b3.b0_2

object IdleStateLambda: (ZenneLixPageState) -> ZenneLixPageState {
  override fun invoke(state: ZenneLixPageState): ZenneLixPageState {
    // This returns the state to its constructor default.
    return state.copy(requestSendResponse = b0_2.b)
  }
}
