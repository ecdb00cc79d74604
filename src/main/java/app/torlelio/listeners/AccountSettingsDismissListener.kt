/*
 * When the attached dialog is dismissed, however that happens, it asks the account settings
 * activity to refresh through refreshAfterAuth.
 */
package app.torlelio.listeners

import android.content.DialogInterface
import org.syretec.torlelio.activities.MyAccountSettingActivity

class AccountSettingsDismissListener(private val activity: MyAccountSettingActivity) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface) {
        activity.refreshAfterAuth()
    }
}
