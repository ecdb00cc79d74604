/*
 * Listens for shared preference changes and reloads the switch page list when a watched switch
 * setting changes. Each watched property's stored key is mapped to a fixed setting name. The
 * callback translates the incoming key through that map, then reloads only when the resulting name
 * is one of the fifteen listed. Any other key is only logged.
 */
package app.switchpage.state

import android.content.SharedPreferences
import logging.AppLogger
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

class SettingsChangeListener(
    private val fragment: SwitchPageFragment
) : SharedPreferences.OnSharedPreferenceChangeListener {

    /** The names below are the switch settings' own; the preferences store each under its key. */
    private val namesByKey = with(TorleLioAppSharePref) {
        // The map is built once, when the listener is constructed. If two properties gave the same
        // key, mapOf would keep the later entry, so that key would resolve to the later name.
        mapOf(
            getPrefKey(::VPN_CONNECT_MODE) to "vpn_connect_mode",
            getPrefKey(::IS_VPN_SWITCH_ON) to "is_vpn_switch_on",
            getPrefKey(::BLOCK_ADULT) to "block_adult",
            getPrefKey(::NEW_INSTALLED_APP_BLOCK_SWITCH_ON) to "new_installed_app_block_switch_on",
            getPrefKey(::BLOCK_WINDOW_CUSTOM_MESSAGE) to "block_window_custom_message",
            getPrefKey(::IS_NO_VPN_SAFE_SEARCH_ON) to "is_no_vpn_safe_search_on",
            getPrefKey(::REDIRECT_CUSTOM_URL) to "redirect_custom_url",
            getPrefKey(::BIND_ADMIN) to "bind_admin",
            getPrefKey(::AC_CHANAGE_REQUEST_STATUS) to "is_ac_chanage_request_apporve",
            getPrefKey(::SEND_REPORT_SWITCH_STATUS) to "send_report_switch_status",
            getPrefKey(::ASK_ACCESS_CODE) to "ask_access_code",
            getPrefKey(::BLOCK_NOTIFICATION_AREA_SW_STATUS) to "block_notification_area_sw_status",
            getPrefKey(::SS_PREVENT_IMAGE_VIDEO_SWITCH_ON) to "ss_prevent_image_video_switch_on",
            getPrefKey(::IS_FRIENDEMAIL_UNSUBSCRIBE) to "is_friendemail_unsubscribe",
            getPrefKey(::IS_UNSUPPORETED_BORSER_BLOCK_ON) to "is_unsupporeted_borser_block_on",
        )
    }

    override fun onSharedPreferenceChanged(
        sharedPreferences: SharedPreferences,
        key: String?
    ) {
        // Every key is logged, including ones that cause no reload.
        AppLogger.log("key==>>$key")
        // A key missing from the map falls back to itself, so a preference stored directly under
        // one of these names still matches. Android can pass a null key when preferences are
        // cleared; null matches no branch, and nothing reloads. Example: the key for ::BLOCK_ADULT
        // becomes "block_adult" and triggers a reload.
        when (namesByKey[key] ?: key) {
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
                // Each watched change triggers its own reload. Several keys committed together
                // therefore reload the list once per changed key.
                fragment.viewModel.getNewSwitchPageDataModelList()
            }
        }
    }
}
