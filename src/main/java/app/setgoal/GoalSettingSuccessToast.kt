/*
 * Shows a short toast with the goal-setting success string from the application context.
 */
package app.setgoal

import android.widget.Toast
import app.toast.makeToast
import appcontext.AppContextProvider
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication

fun GoalSettingSuccessToast() {
    val message = BlockerApplication.getAppContext().getString(R.string.goal_setting_success_toast)
    makeToast(AppContextProvider.getContext(), message, Toast.LENGTH_SHORT).show()
}
