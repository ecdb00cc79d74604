/*
 * Finishes onboarding: clears the one-time check flag, marks the quiz completed in shared
 * preferences, then relaunches the splash screen.
 */
package app.obderen

import android.content.Intent
import app.blocker.prompts.CommonUtils
import org.syretec.torlelio.features.splashScreenPage.SplashScreenActivity
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

internal class OpenSplashOnQuizDone(
    private val fragment: OnBoardingFragment
) : Function0<Unit> {
    override fun invoke() {
        CommonUtils.isOneTimeCheckEnabled = false
        TorleLioAppSharePref.IS_QUIZ_COMPLETED = true
        val intent = Intent(fragment.requireActivity(), SplashScreenActivity::class.java)
        // CLEAR_TASK together with NEW_TASK drops every activity in the current task, so back
        // cannot return to onboarding.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        fragment.startActivity(intent)
    }
}
