package app.addbuddy.email

import com.airbnb.mvrx.Loading

/**
 * This gives the same result as ClearEmailStateLambda, since both set Loading(null).
 */
object ResetStateLambda : (ZenneLixPageState) -> ZenneLixPageState {
  override fun invoke(state: ZenneLixPageState): ZenneLixPageState {
    return state.copy(requestSendResponse = Loading(null))
  }
}
