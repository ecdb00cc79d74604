/*
 * Drives PatternLockActivity when the user finishes drawing a pattern. With no stored pattern it
 * runs set-up: the first drawing is held in patternInput, and the second must match it before it
 * is saved to PATTERN_LOCK_PASSWORD. With a stored pattern it checks the drawing and finishes the
 * activity on a match. On a match, openPurposeType 2 also clears the stored pattern, and
 * openPurposeType 1 also starts MainActivity in a new task.
 */
package app.torlelio.listeners

import android.content.Intent
import app.toast.makeToastFromRes
import com.andrognito.patternlockview.PatternLockView
import com.andrognito.patternlockview.listener.PatternLockViewListener
import com.andrognito.patternlockview.utils.PatternLockUtils
import org.syretec.torlelio.R
import org.syretec.torlelio.activities.PatternLockActivity
import org.syretec.torlelio.features.mainActivityPage.MainActivity
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import java.util.ArrayList

/**
 * Listener triggered when the pattern lock is completed.
 */
class PatternLockCompleteListener(private val hostActivity: PatternLockActivity) :
    PatternLockViewListener {
    /**
     * Only the completed pattern matters; start, progress and clear events are ignored.
     */
    override fun onStarted() {}

    override fun onProgress(progressPattern: List<PatternLockView.Dot>?) {}

    override fun onCleared() {}

    override fun onComplete(pattern: List<PatternLockView.Dot>?) {
        // Convert the pattern to a string
        val currentPattern = PatternLockUtils.patternToString(
            hostActivity.binding.patternLockView,
            pattern
        )

        // Check if the stored password is blank
        if (TorleLioAppSharePref.PATTERN_LOCK_PASSWORD.isEmpty()) {
            // An empty patternInput marks the first drawing. For example, drawing "012" and then
            // "012" saves it, while "012" and then "345" resets set-up.
            if (hostActivity.patternInput.isEmpty()) {
                // First pattern entry
                hostActivity.patternInput = currentPattern
                hostActivity.binding.titleText?.text =
                    (hostActivity.resources.getText(R.string.sfx_lock_title_confirm))
                hostActivity.binding.patternLockView?.clearPattern()
            } else {
                // Confirm the entered pattern
                if (hostActivity.patternInput == currentPattern) {
                    // Pattern confirmed and saved
                    TorleLioAppSharePref.PATTERN_LOCK_PASSWORD = currentPattern
                    hostActivity.binding.titleText?.text =
                        (hostActivity.resources.getText(R.string.sfx_dialog_title_lock_password_change_success))
                    makeToastFromRes(R.string.sfx_patternlock_save_pass, hostActivity, 0).show()
                    hostActivity.finish()
                } else {
                    // Passwords do not match, reset and ask to redraw
                    hostActivity.patternInput = ""
                    // On a mismatch both patternInput and the stored pattern are emptied, so the
                    // next drawing starts set-up again as a first entry.
                    TorleLioAppSharePref.PATTERN_LOCK_PASSWORD = ""
                    hostActivity.binding.titleText?.text =
                        (hostActivity.resources.getText(R.string.sfx_lock_title_draw))
                    hostActivity.binding.patternLockView.startAnimation(hostActivity.animation)
                    makeToastFromRes(R.string.sfx_patternlock_not_matched, hostActivity, 0).show()
                }
                // Clears the drawing in both cases; after a successful save the activity is
                // already finishing.
                hostActivity.binding.patternLockView?.clearPattern()
            }
        } else {
            // Check if the current pattern matches the saved password
            if (TorleLioAppSharePref.PATTERN_LOCK_PASSWORD == currentPattern) {
                // Purpose 2 empties the stored pattern once it is verified, so the next completion
                // goes through set-up.
                if (hostActivity.openPurposeType == 2) {
                    TorleLioAppSharePref.PATTERN_LOCK_PASSWORD = ""
                }
                // finish runs before startActivity; with openPurposeType 1, CLEAR_TASK and
                // NEW_TASK start MainActivity as the only activity of a new task.
                hostActivity.finish()

                // Redirect based on the open purpose type
                if (hostActivity.openPurposeType == 1) {
                    // Redirect to MainActivity
                    hostActivity.startActivity(
                        Intent(
                            hostActivity,
                            MainActivity::class.java
                        )
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }
            } else {
                // A wrong pattern plays hostActivity.animation on the view, shows a toast and
                // clears the drawing, leaving the stored pattern unchanged.
                hostActivity.binding.patternLockView.startAnimation(hostActivity.animation)
                makeToastFromRes(R.string.sfx_patternlock_wrong_password, hostActivity, 0).show()
                hostActivity.binding.patternLockView?.clearPattern()
            }
        }
    }
}
