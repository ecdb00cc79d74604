/*
 * Keeps the app's persisted settings in one singleton. Each property delegates its reads and
 * writes to a PrefValueCodec, which is built from a key and a default value. The codec factory
 * sets each property's type: int, long, boolean, string or string set. Most properties pass a
 * literal key string, and a few pass a PrefKeyGroup constant instead. SharedPrefBase supplies the
 * preferences instance, which the one method uses to register change listeners.
 */
package org.syretec.torlelio.utils.sharePrefUtils

import prefbase.SharedPrefBase

import prefvalues.PrefKeyGroup
import prefvalues.PrefValueCodec

import android.content.SharedPreferences

import androidx.annotation.Keep

@Keep
object TorleLioAppSharePref : SharedPrefBase() {

    /**
     * Declared val, so callers can read the version through this object but cannot assign it here.
     */
    val SHERD_PREF_VERSION by PrefValueCodec.int("SHERD_PREF_VERSION", 0)

    var SS_PREVENT_SERVICE_SWITCH_ON by PrefValueCodec.boolean("SS_PREVENT_SERVICE_SWITCH_ON", false)
    var SS_PREVENT_IMAGE_VIDEO_SWITCH_ON by PrefValueCodec.boolean("SS_PREVENT_IMAGE_VIDEO_SWITCH_ON", false)

    var SUB_STATUS by PrefValueCodec.boolean("SUB_STATUS" , false)
    var SUB_STATUS_LITE by PrefValueCodec.boolean("SUB_STATUS_LITE" , false)
    var SWITCH_SELECTED_FOR_PREMIUM_LITE by PrefValueCodec.int("SWITCH_SELECTED_FOR_PREMIUM_LITE" , 0)

    var TIME_SERVICE_CHECKER by PrefValueCodec.string("TIME_SERVICE_CHECKER" , "")

    var VPN_CONNECT_MODE by PrefValueCodec.int("VPN_CONNECT_MODE", 0)
    var VPN_NOTIFICATION_CUSTOM_MESSAGE by PrefValueCodec.string("VPN_NOTIFICATION_CUSTOM_MESSAGE", "")

    var USERMAIL_SECRET by PrefValueCodec.string("USERMAIL_SECRET", "")
    var USERPASSWORD_SECRET by PrefValueCodec.string("USERPASSWORD_SECRET", "")
    var USERNAME_SECRET by PrefValueCodec.string("USERNAME_SECRET", "")

    /**
     * The key string uses hyphens while the property name uses underscores, so a search for the
     * property name will not find the stored key.
     */
    var VPN_DISALLOW_APP_LIST by PrefValueCodec.stringSet("VPN-DISALLOW-APP-LIST", hashSetOf())
    var SELF_FCM_TOKEN by PrefValueCodec.stringSet("SELF_FCM_TOKEN", hashSetOf())
    var REFERRAL_SENDER_UID by PrefValueCodec.string("REFERRAL_SENDER_UID", "")
    var TODAY_DATE_FOR_WORKMANAGER by PrefValueCodec.string("TODAY_DATE_FOR_WORKMANAGER", "")

    var WHITE_LIST_KEYWORD_WEBSITE by PrefValueCodec.string("WHITE_LIST_KEYWORD_WEBSITE" , "")
    var WHITE_ONLY_USER_KEYWORD by PrefValueCodec.string("WHITE_ONLY_USER_KEYWORD" , "")
    var WHITE_ONLY_USER_WEBSITE by PrefValueCodec.string("WHITE_ONLY_USER_WEBSITE" , "")

    var RENDOM_NUMBER_FOR_PRICE_DISPLAY by PrefValueCodec.int("RENDOM_NUMBER_FOR_PRICE_DISPLAY", 0)
    var TOTAL_EARN_COIN by PrefValueCodec.int("TOTAL_EARN_COIN", 0)
    var SUB_STATUS_DATA by PrefValueCodec.string("SUB_STATUS_DATA" , "")

    var START_TIME_BLOCK_ADULT_SWITCH_ON by PrefValueCodec.long("START_TIME_BLOCK_ADULT_SWITCH_ON" , 0)
    var UPDATE_DATE_BLOCK_ADULT_SWITCH_ON by PrefValueCodec.long("UPDATE_DATE_BLOCK_ADULT_SWITCH_ON" , 0)
    var SWITCH_ON_DAYS_DISPLAY_TITLE_INDEX by PrefValueCodec.int("SWITCH_ON_DAYS_DISPLAY_TITLE_INDEX" , 0)

    var USER_REPORT_SITES_LIST by PrefValueCodec.stringSet(PrefKeyGroup.REPORT_SETTING, setOf())
    var SELECTED_DONATE_STAR_COLOR by PrefValueCodec.int(PrefKeyGroup.DONATION_SETTING,0)
    var SEND_REPORT_SWITCH_STATUS by PrefValueCodec.boolean(PrefKeyGroup.REPORT_SETTING,false)

    var TIPS_OF_THE_DAY_VIDEO_URL by PrefValueCodec.string(PrefKeyGroup.MISCELLANEOUS,"")
    var STICKER_PURCHASED_PLAN by PrefValueCodec.stringSet("STICKER_PURCHASED_PLAN" , hashSetOf())
    var STICKER_PURCHASED_PLAN_TOKENS by PrefValueCodec.stringSet("STICKER_PURCHASED_PLAN_TOKENS",
        setOf()
    )

    var SURVEY_SUBMIT_DATE by PrefValueCodec.int("SURVEY_SUBMIT_DATE", 0)

    var SEND_REPORT_SET_EMAIL_VERIFICATION_COUNT by PrefValueCodec.int(PrefKeyGroup.REPORT_SETTING,0)
    var SEND_REPORT_EMAIL_VERIFICATION_TIME by PrefValueCodec.long(PrefKeyGroup.REPORT_SETTING,0)

    var STRAEK_REWARD_DISPLAY_NOTIFICAITON_TIME_STEMP by PrefValueCodec.long("STRAEK_REWARD_DISPLAY_NOTIFICAITON_TIME_STEMP", 0L)
    var STRAEK_STARTDATES_FROM_FB by PrefValueCodec.stringSet("STRAEK_STARTDATES_FROM_FB", hashSetOf())

    var USER_INSTALLED_APP_LIST by PrefValueCodec.stringSet("USER_INSTALLED_APP_LIST",
        setOf()
    )

    var USER_UNREAD_NOTIFICATION_COUNT by PrefValueCodec.int("USER_UNREAD_NOTIFICATION_COUNT",0)
    var SWITCH_MOTIVATION_CONTENT_NOTIFICATION by PrefValueCodec.boolean("SWITCH_MOTIVATION_CONTENT_NOTIFICATION",false)

    var USER_SEGMENT_INTRO_SURVEY by PrefValueCodec.string(PrefKeyGroup.LANDING_SCREEN_SETTING, "")

    var USER_SEGMENT_INTRO_SURVEY_FREE_TEXT by PrefValueCodec.string(PrefKeyGroup.LANDING_SCREEN_SETTING,"")

    var ACCESSIBILITY_NOT_WORK_TWELVE_NOTIFICATION_SEND_TIMESTAMP by PrefValueCodec.long("ACCESSIBILITY_NOT_WORK_TWELVE_NOTIFICATION_SEND_TIMESTAMP" , 0L)

    var ACCESSIBILITY_PARTNER_OWN_FLOW_PREFERENCE by PrefValueCodec.string(PrefKeyGroup.LANDING_SCREEN_SETTING, "")

    /**
     * Forwards the listener unchanged to the preferences instance inherited from SharedPrefBase.
     * Android's SharedPreferences holds registered listeners only weakly, so the caller must keep
     * its own strong reference or callbacks can stop once the listener is garbage collected.
     */
    fun registerOnSharedPreferenceChangeListener(listenerPrefValueChange: SharedPreferences.OnSharedPreferenceChangeListener?){
        preferences.registerOnSharedPreferenceChangeListener(listenerPrefValueChange)
    }

}
