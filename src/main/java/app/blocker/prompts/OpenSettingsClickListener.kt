package app.blocker.prompts

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings

/**
 * Opens the date and time settings, where automatic time can be turned back on, then runs [callback].
 */
class OpenSettingsClickListener(private val activity: Activity, private val callback: () -> Unit) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.startActivity(Intent(Settings.ACTION_DATE_SETTINGS))
        callback()
    }
}
