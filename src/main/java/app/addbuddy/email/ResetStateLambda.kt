package app.addbuddy.email

import b3.m_2

/**
 * This gives the same result as ClearEmailStateLambda, since both set m_2(null).
 */
object ResetStateLambda : (ZenneLixPageState) -> ZenneLixPageState {
  override fun invoke(state: ZenneLixPageState): ZenneLixPageState {
    return state.copy(requestSendResponse = m_2(null))
  }
}
