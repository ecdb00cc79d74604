/*
 * Runs when the quiz ends: it clears the one-time check flag, marks the quiz completed in shared
 * preferences, opens the start screen and finishes the current activity.
 */
package app.auth.signin

import android.app.Activity
import android.content.Context
import app.blocker.prompts.CommonUtils
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

class QuizFinishAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        CommonUtils.isOneTimeCheckEnabled = false
        TorleLioAppSharePref.IS_QUIZ_COMPLETED = true
        // The context must be an Activity, or this cast throws ClassCastException before anything
        // navigates.
        val activity = context as Activity
        CommonUtils.navigateToStartScreen(activity)
        activity.finish()
    }
}
