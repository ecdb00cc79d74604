/*
 * Asks the user to grant VPN permission and then brings the VPN service in line with the saved
 * switch. onCreate sets a portrait-locked layout and gives its button a
 * VpnPermissionClickListener. When a result comes back as RESULT_OK (-1) for request code 888,
 * updateVpnState starts or stops the service to match IS_VPN_SWITCH_ON and moves to the start
 * screen. Any other result only shows a toast.
 */
package org.syretec.torlelio.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.button.MaterialButton
import app.blocker.prompts.CommonUtils
import app.torlelio.listeners.VpnPermissionClickListener
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import vpn.disableVpn
import vpn.enableVpn

class VpnPermissionActivity : AppCompatActivity() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131492919)
        CommonUtils.lockPortraitOrientation(this)
        val btnAllowVpnPermission: MaterialButton = findViewById<MaterialButton>(2131296456)!!
        btnAllowVpnPermission.setOnClickListener(VpnPermissionClickListener(this))
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both checks must pass, so a cancelled request or any other request code leaves the VPN
        // as it is and keeps this activity open.
        if (resultCode == -1 && requestCode == 888) {
            updateVpnState()
        } else {
            Toast.makeText(this, getString(2131886300), 0).show()
        }
    }

    /**
     * The service is started or stopped only when its running state differs from the switch, so a
     * service already in the wanted state is left alone; the move to the start screen happens in
     * every case.
     */
    fun updateVpnState() {
        // Bring the running VPN service in line with the saved switch state
        if (TorleLioAppSharePref.IS_VPN_SWITCH_ON) {
            if (!CommonUtils.isVpnServiceRunning(this)) {
                val appContext: Context = BlockerApplication.getAppContext()
                enableVpn(appContext)
            }
        } else if (CommonUtils.isVpnServiceRunning(this)) {
            val appContext2: Context = BlockerApplication.getAppContext()
            disableVpn(appContext2)
        }
        CommonUtils.navigateToStartScreenWithAppContext()
    }

    companion object {
        const val INITIAL_STATE: Int = 0
    }
}
