/*
 * Unpacks a nested Pair into a Success response: the outer first is the code, and the inner pair
 * gives title then description, e.g. 400 to (error, message).
 */
package app.addbuddy.email

import com.airbnb.mvrx.Success
import kotlin.Pair
import org.syretec.torlelio.model.SendTorlelioGeneralEmailData

class ShowResultStateLambda(val pair: Pair<Int, Pair<String, String>>) : (ZenneLixPageState) -> ZenneLixPageState {
  override fun invoke(state: ZenneLixPageState): ZenneLixPageState {
    return state.copy(
      requestSendResponse = Success(
        SendTorlelioGeneralEmailData(
          code = (pair.first),
          title = (pair.second.first),
          description = (pair.second.second),
        )
      )
    )
  }
}
