/*
 * Picks a result code and a title and description from string resources, then dispatches them to
 * the model as a Success response through ShowResultStateLambda.
 */
package app.addbuddy.email

import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.features.switchPage.addBuddyByEmail.ZenneLixPageViewModel

class ShowErrorMessageAction(val email: String, val model: ZenneLixPageViewModel) : (String, Boolean) -> Unit {
  override fun invoke(message: String, isValidationError: Boolean) {
    val pair: Pair<Int, Pair<String, String>> =
      if (isValidationError) {
        700 to Pair(
          BlockerApplication.instance.getString(R.string.please_try_different_link),
          "${BlockerApplication.instance.getString(R.string.shared_app).plus(" ")}${email}.",
        )
      } else {
        400 to Pair(BlockerApplication.instance.getString(R.string.error), message)
      }
    // runCatching swallows any exception thrown while dispatching.
    runCatching { model.dispatch(ShowResultStateLambda(pair)) }
  }
}
