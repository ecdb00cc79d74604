/*
 * Builds a state function that stores a Success response with code 600 and the given email as its
 * title, passing no description.
 */
package app.addbuddy.email

import com.airbnb.mvrx.Success
import org.syretec.torlelio.model.SendTorlelioGeneralEmailData

class SetEmailStateLambda(val email: String) : (ZenneLixPageState) -> ZenneLixPageState {
  override fun invoke(state: ZenneLixPageState): ZenneLixPageState {
    return state.copy(requestSendResponse = Success(SendTorlelioGeneralEmailData(code = 600, title = email)))
  }
}
