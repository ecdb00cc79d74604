package app.switchpage.state

import android.content.SharedPreferences
import logging.AppLogger

/**
 * Reloads the switch page data when one of the listed preference keys changes. Any other key, or a
 * null key, is only logged.
 */
class SettingsChangeListener(
    private val fragment: SwitchPageFragment
) : SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(
        sharedPreferences: SharedPreferences,
        key: String?
    ) {
        AppLogger.log("key==>>$key")
        // Keys are matched as exact strings, so each one must be spelled exactly as it is stored.
        when (key) {
            "vpn_connect_mode",
            "is_vpn_switch_on",
            "block_adult",
            "new_installed_app_block_switch_on",
            "block_window_custom_message",
            "is_no_vpn_safe_search_on",
            "redirect_custom_url",
            "bind_admin",
            "is_ac_chanage_request_apporve",
            "send_report_switch_status",
            "ask_access_code",
            "block_notification_area_sw_status",
            "ss_prevent_image_video_switch_on",
            "is_friendemail_unsubscribe",
            "is_unsupporeted_borser_block_on" -> { // a switch-related setting changed, so reload the list
                fragment.viewModel.getNewSwitchPageDataModelList()
            }
        }
    }
}
