/*
 * Serves as the OK action of the automatic-time dialog and opens the main system settings screen
 * from the floating alert activity. Which button was pressed is not checked.
 */
package app.torlelio.listeners

import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import org.syretec.torlelio.activities.AlertFlotingActivity

class OpenSettingsClickListener(private val activity: AlertFlotingActivity) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        val intent = Intent(Settings.ACTION_SETTINGS)
        activity.startActivity(intent)
    }
}
