package listeners

import android.app.Activity
import android.content.Intent
import android.view.View
import org.syretec.torlelio.features.permissions.AccessibilityPermissionActivity

/**
 * Skips the Xiaomi permission step and opens the accessibility permission screen in a new task.
 */
class MiClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(activity, AccessibilityPermissionActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(intent)
    }
}
