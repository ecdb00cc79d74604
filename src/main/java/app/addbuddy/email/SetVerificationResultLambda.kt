/*
 * Stores a Success response whose code, title and description come from code, email and message;
 * VerifyEmailCodeAction passes its chosen title in the email slot.
 */
package app.addbuddy.email

import com.airbnb.mvrx.Success
import org.syretec.torlelio.model.SendTorlelioGeneralEmailData

class SetVerificationResultLambda(val code: Int, val email: String, val message: String) : (ZenneLixPageState) -> ZenneLixPageState {
  override fun invoke(state: ZenneLixPageState): ZenneLixPageState {
    return state.copy(requestSendResponse = Success(SendTorlelioGeneralEmailData(code = code, title = email, description = message)))
  }
}
