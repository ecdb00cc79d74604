/*
 * Maps a verification reply code to a title and description pair. It then dispatches that pair as
 * a verification result, or asks the model to send the friend email when the title is empty.
 */
package app.addbuddy.email

import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.features.switchPage.addBuddyByEmail.ZenneLixPageViewModel

class VerifyEmailCodeAction(val email: String, val model: ZenneLixPageViewModel) : (Int, String, String) -> Unit {
  override fun invoke(code: Int, oldEmail: String, verificationCode: String) {
    var pair: Pair<String, String> = Pair("", "")
    when (code) {
      200 -> {
        pair = Pair("", "")
      }
      500 -> {
        // With an empty verificationCode, codes 500 and 300 also leave the title empty, so they
        // take the sendFriendEmail path.
        pair = Pair(verificationCode, oldEmail)
      }
      300 -> {
        pair = Pair(verificationCode, BlockerApplication.instance.getString(R.string.verification_code_sent) + " " + this@VerifyEmailCodeAction.email)
      }
      // Code 400 and every unlisted code produce the same error title and not_able_to_send_to
      // message.
      400 -> {
        pair = Pair(BlockerApplication.instance.getString(R.string.error), BlockerApplication.instance.getString(R.string.not_able_to_send_to) + " " + this@VerifyEmailCodeAction.email)
      }
      else -> {
        pair =
          Pair(BlockerApplication.instance.getString(R.string.error), BlockerApplication.instance.getString(R.string.not_able_to_send_to) + " " + this@VerifyEmailCodeAction.email)
      }
    }
    runCatching {
      // An empty title (code 200) sends the friend email instead of showing a result.
      if (pair.first.length > 0) {
        // The reply code passes through unchanged, e.g. 300 with verificationCode as the title.
        model.dispatch(SetVerificationResultLambda(code, pair.first, pair.second))
      } else {
        model.sendFriendEmail(this@VerifyEmailCodeAction.email)
      }
    }
  }
}
