/*
 * Logs each changed preference key and, when one of four listed keys changes, asks the view model
 * to reload the partner message and then refresh the switch status.
 */
package ralverex

import android.content.SharedPreferences
import logging.AppLogger
import org.syretec.torlelio.features.switchPage.ralveRex.RalveRexViewModel
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

class RalveRexPreferenceListener(
    private val viewModel: RalveRexViewModel
) : SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(preferences: SharedPreferences?, key: String?) {
        AppLogger.log("key==>>$key")

        // A null key or any unlisted key matches no branch and triggers nothing.
        when (key) {
            "accountability_partner_use_app_type",
            "ask_access_code",
            "is_ac_chanage_request_apporve",
            "friendemail_secret" -> {

                // Runs outside runCatching, so an exception here is not swallowed and stops the
                // switch refresh.
                viewModel.loadPartnerMessage()
                // A failure while refreshing the switch status is ignored
                runCatching {
                    viewModel.refreshSwitchStatus()
                }
            }
        }
    }
}
