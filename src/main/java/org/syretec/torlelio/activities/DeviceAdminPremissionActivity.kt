/*
 * Screen that asks for device-admin rights through one button whose clicks go to
 * ActivityClickListener. When a result comes back OK for request code 100, the
 * uninstall-prevention switch is saved as on and a toast confirms it. The VPN permission screen
 * then opens as a fresh task.
 */
package org.syretec.torlelio.activities

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.google.android.material.button.MaterialButton
import androidx.appcompat.app.AppCompatActivity
import listeners.ActivityClickListener
import org.syretec.torlelio.R
import app.callbacks.ToastHelper
import helpers.ActivityUiUtils
import org.koin.android.ext.android.get
import switches.SwitchRepository

class DeviceAdminPremissionActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_CODE = 0;
    }

    private lateinit var deviceAdminButton: MaterialButton


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both conditions must hold, so a cancelled result or any other request code leaves the
        // screen open and unchanged.
        if (resultCode == RESULT_OK && requestCode == 100) {
            // The argument comes from Koin through get(), and the key swPreventUninstall is set to
            // true with null as the last argument.
            SwitchRepository().setPrefAndFirebaseValueStatus(get(), true, "swPreventUninstall", null)
            ToastHelper.makeText(this, R.string.toast_prevent_uninstall, Toast.LENGTH_SHORT).show()
            val intent = Intent(this, VpnPermissionActivity::class.java)
            // CLEAR_TASK with NEW_TASK empties the current task, so Back cannot return to this
            // screen.
            intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TASK
                    or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_admin_premission)
        ActivityUiUtils.setupWindow(this)
        deviceAdminButton = findViewById<MaterialButton>(R.id.btnDeviceAdmin)
        // The listener receives this activity.
        deviceAdminButton.setOnClickListener(ActivityClickListener(this))
    }


}
