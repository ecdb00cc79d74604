/*
 * Skips the premium offer: clears the one-time check flag, marks the quiz completed, opens the
 * start screen and finishes the activity. The context must be an Activity.
 */
package app.obderen

import android.app.Activity
import android.content.Context
import app.blocker.prompts.CommonUtils
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

internal class SkipPremiumAndFinish(
    private val context: Context
) : Function0<Unit> {
    override fun invoke() {
        CommonUtils.isOneTimeCheckEnabled = false
        TorleLioAppSharePref.IS_QUIZ_COMPLETED = true
        val activity = context as Activity
        CommonUtils.navigateToStartScreen(activity)
        activity.finish()
    }
}
