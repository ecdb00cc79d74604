package app.torlelio.listeners

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * Starts a screen with the given intent flags; from a non-activity context the new task flag is added,
 * as Android requires.
 */
object ActivityNavigator {
    fun startActivity(context: Context, activity: Class<out Activity>, flags: Int) {
        val intent = Intent(context, activity).addFlags(flags)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
