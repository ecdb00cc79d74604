/*
 * Dismiss listener that sends the activity back to its settings fragment whenever the dialog
 * closes, for any reason.
 */
package app.accountsetting

import android.content.DialogInterface
import org.syretec.torlelio.features.newAccountSetting.NewMyAccountSettingActivity

class NewAccountSettingDismissListener(
    private val activity: NewMyAccountSettingActivity,
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        activity.showSettingFragment()
    }
}
