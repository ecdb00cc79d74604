package listeners

import accessibility.MyAccessibilityServiceUtils
import android.app.Activity
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Intent
import android.provider.Settings
import android.view.View
import app.analytics.AnalyticsLogger
import app.blocker.prompts.CommonUtils
import app.toast.makeToastFromRes
import logging.AppLogger
import org.syretec.torlelio.R
import org.syretec.torlelio.activities.DeviceAdminPremissionActivity
import org.syretec.torlelio.activities.GoToSettingActivity
import org.syretec.torlelio.utils.MyDeviceAdminReceiver

/**
 * The main button of a permission screen, chosen by the activity it belongs to: the device-admin
 * screen asks for device admin (result code 100), the go-to-settings screen opens the
 * accessibility settings (result code 8001), and the Xiaomi screen opens the MIUI permission
 * editor. A failure is logged and the user stays on the screen.
 */
class ActivityClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        try {
            when (activity) {
                is DeviceAdminPremissionActivity -> {
                    val intent = Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN)
                    intent.putExtra(
                        DevicePolicyManager.EXTRA_DEVICE_ADMIN,
                        ComponentName(activity, MyDeviceAdminReceiver::class.java)
                    )
                    intent.putExtra(
                        DevicePolicyManager.EXTRA_ADD_EXPLANATION,
                        activity.getString(R.string.torlelio_admin_prompt_desc_last_part)
                    )
                    activity.startActivityForResult(intent, 100)
                }
                is GoToSettingActivity -> {
                    val brand = CommonUtils.detectDeviceBrand()
                    val hint = when {
                        brand.contains("samsung") -> R.string.samsung_service_toast_message
                        brand.contains("xiaomi") -> R.string.xiaomi_service_toast_message
                        else -> R.string.device_service_toast_message
                    }
                    makeToastFromRes(hint, activity, 0).show()
                    // Cleared again by the screen's onActivityResult.
                    CommonUtils.isSyncing = true
                    MyAccessibilityServiceUtils.prepared = true
                    AnalyticsLogger.logEvent(
                        "AppSetup",
                        AnalyticsLogger.buildClickParams("GoToSettingActivity", "go_to_setting_button")
                    )
                    activity.startActivityForResult(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS), 8001)
                }
                else -> {
                    val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
                    intent.setClassName(
                        "com.miui.securitycenter",
                        "com.miui.permcenter.permissions.PermissionsEditorActivity"
                    )
                    intent.putExtra("extra_pkgname", activity.packageName)
                    try {
                        activity.startActivity(intent)
                        makeToastFromRes(R.string.PERMISSION_TOAST_MESSAGE, activity, 0).show()
                    } catch (e: Exception) {
                        // Not a MIUI device: go on to the accessibility step.
                        AppLogger.error(e)
                        MiClickListener(activity).onClick(v)
                    }
                }
            }
        } catch (e: Exception) {
            AppLogger.error(e)
        }
    }
}
