package app.addbuddy.email

import b3.a0_2
import org.syretec.torlelio.model.SendTorlelioGeneralEmailData

class SetEmailStateLambda(val email: String) : (ZenneLixPageState) -> ZenneLixPageState {
  override fun invoke(state: ZenneLixPageState): ZenneLixPageState {
    // Code 600 carries the email as the title, with no description given.
    return state.copy(requestSendResponse = a0_2(SendTorlelioGeneralEmailData(code = 600, title = email)))
  }
}
