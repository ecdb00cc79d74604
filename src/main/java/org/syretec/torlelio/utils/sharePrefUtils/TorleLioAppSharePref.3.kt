/*
 * Holds the app's persisted settings as a single Kotlin object whose properties are Kotpref
 * delegates, each bound to one key in one SharedPreferences file. Reading a property gets the
 * stored value for its key, or the declared default while nothing is stored under that key;
 * assigning a var property stores a new value under the same key. Properties declared val cannot
 * be assigned through this object, so they are only read here. Callers share the state simply by
 * touching the same property, and the object's defaults are built when it is first accessed.
 */
package org.syretec.torlelio.utils.sharePrefUtils

import androidx.annotation.Keep
import com.chibatching.kotpref.KotprefModel
import app.blocker.prompts.CommonUtils
import java.util.Locale
import org.syretec.torlelio.R

// App settings persisted through Kotpref delegates.
@Keep
object TorleLioAppSharePref : KotprefModel() {
    /**
     * Names the SharedPreferences file behind every delegate in this object; changing this string
     * points all properties at a different file, so previously saved values would no longer be
     * found and every read would fall back to its default.
     */
    override val kotprefName: String = "io.funswitch.blocker_preferences"

    /**
     * Starts at 1 when no version has been stored yet; the key string, not the property name, is
     * what locates the value on disk.
     */
    private var SHERD_PREF_VERSION by intPref(default = 1, key = "sherd_pref_version")
    private var EMAIL_LIMITER by intPref(default = 0, key = "emailLimiter")
    private var EMAIL_LIMITER_WORKER by booleanPref(default = true, key = "emailLimiterWorker")
    private var CHANGE_EMAIL by booleanPref(default = false, key = "change_email")
    private var CHANGE_EMAIL_ACTIVATE_CODE by booleanPref(default = true, key = "changeEmailActivateCode")
    /**
     * The default is computed from Locale.getDefault() once, when the object is first initialized,
     * so a later locale change does not alter the default until the process restarts; it only
     * matters while nothing is stored under the key.
     */
    private var DEVICE_COUNRTY_CODE by stringPref(default = Locale.getDefault().country, key = "device_counrty_code")
    private var ASK_ACCESS_CODE by booleanPref(default = false, key = "ask_access_code")
    private var ASK_ACCESS_CODE_BLOCK by booleanPref(default = false, key = "ask_access_code_block")
    private var ACCESS_DIALOG_ON by booleanPref(default = false, key = "access_dialog_on")
    private var DEFAULT_BROWSER by booleanPref(default = false, key = "defaultBrowser")
    private var BLOCK_ADULT by booleanPref(default = true, key = "block_adult")
    private var BLOCK_COUNT by intPref(default = 0, key = "block_count")
    private var BLOCK_SETTING_COUNT by intPref(default = 0, key = "block_setting_count")
    private var BIND_ADMIN by booleanPref(default = false, key = "bind_admin")
    private var SS_PREVENT_SERVICE_SWITCH_ON by booleanPref(default = false, key = "ss_prevent_service_switch_on")
    private var NEW_INSTALLED_APP_BLOCK_SWITCH_ON by booleanPref(default = false, key = "new_installed_app_block_switch_on")
    private var SS_PREVENT_IMAGE_VIDEO_SWITCH_ON by booleanPref(default = false, key = "ss_prevent_image_video_switch_on")
    private var SUB_STATUS by booleanPref(default = false, key = "sub_status")
    private var SUB_STATUS_LITE by booleanPref(default = false, key = "sub_status_lite")
    /**
     * Reads -1 until a value is stored, so a stored 0 stays distinguishable from the unset state.
     */
    private var SWITCH_SELECTED_FOR_PREMIUM_LITE by intPref(default = -1, key = "switch_selected_for_premium_lite")
    private var IS_BLOCK_WD_SHOW by booleanPref(default = false, key = "is_block_wd_show")
    private var IS_BLOCK_WD_SHOW_PW by booleanPref(default = false, key = "is_block_wd_show_pw")
    private var ONE_TIME_STATUS by booleanPref(default = false, key = "one_time_status")
    /**
     * Timestamp-like data kept as a String rather than a Long, so callers must parse it themselves
     * and handle the empty default.
     */
    private var CHANGE_EMAIL_TIME by stringPref(default = "", key = "changeEmailTime")
    private var FEEDBACK_GIVEN by booleanPref(default = false, key = "feedback_given")
    private var NEW_USER by booleanPref(default = true, key = "new_user")
    private var BLOCK_KEYWORD by booleanPref(default = false, key = "block_keyword")
    private var ACCESSIBILITY_TIME_STAMP by longPref(default = 0L, key = "accessibility_time_stamp")
    /**
     * The default is the string "0", not a number, so comparisons against it must be done as text
     * or after parsing.
     */
    private var TIME_SERVICE_CHECKER by stringPref(default = "0", key = "timeServiceChecker")
    private var IS_UNSUPPORETED_BORSER_BLOCK_ON by booleanPref(default = false, key = "is_unsupporeted_borser_block_on")
    private var IS_CHILD_SHOW_ARTICAL_BUTTON_ON by booleanPref(default = true, key = "is_child_show_artical_button_on")
    private var IS_VPN_SWITCH_ON by booleanPref(default = false, key = "is_vpn_switch_on")
    private var IS_VPN_SERVICE_ACTIVE by booleanPref(default = false, key = "is_vpn_service_active")
    private var VPN_CONNECT_MODE by intPref(default = 1, key = "vpn_connect_mode")
    private var VPN_NOTIFICATION_CUSTOM_MESSAGE by stringPref(default = "", key = "vpn_notification_custom_message")
    /**
     * Plain string preferences with an empty default, using the positional form (default, key) of
     * stringPref rather than named arguments.
     */
    private var USERMAIL_SECRET by stringPref("", "usermail_secret")
    private var USERPASSWORD_SECRET by stringPref("", "userpassword_secret")
    private var USERNAME_SECRET by stringPref("", "username_secret")
    private var FRIENDEMAIL_SECRET by stringPref("", "friendemail_secret")
    private var IS_APP_FOR_CHILD by booleanPref(false, "is_app_for_child")
    /**
     * These three flags are separate keys, and nothing in this object keeps them mutually
     * exclusive; only the child flag is private, while the self and parent flags can be read and
     * assigned from outside.
     */
    var IS_APP_FOR_SELF by booleanPref(false, "is_app_for_self")
    var IS_APP_FOR_PARENT by booleanPref(false, "is_app_for_parent")
    private var PC_PINCODE_SECRET by stringPref("", "pc_pincode_secret")
    private var PC_USERMAIL_SECRET by stringPref("", "pc_usermail_secret")
    private var IS_APP_CRASH by booleanPref(false, "is_app_crash")
    private var MY_FCM_TOKEN by stringPref("", "my_fcm_token")
    private var BLOCK_WINDOW_DAILY_LIMIT_DATA by stringPref("", "block_window_daily_limit")
    /**
     * The lambda supplies a fresh empty MutableSet when the key is absent; as a set it keeps no
     * order and ignores duplicates, so adding an entry that is already present leaves it
     * unchanged.
     */
    var VPN_DISALLOW_APP_LIST by stringSetPref("vpn_disallow_app_list") { mutableSetOf() }
    var PARENT_FCM_TOKEN by stringSetPref("parent_fcm_token") { mutableSetOf() }
    private var FIREBASE_TOKEN_PUSH_ID by stringPref("", "firebase_token_push_id")
    var CHILD_FCM_TOKEN by stringSetPref("child_fcm_token") { mutableSetOf() }
    private var SELF_FCM_TOKEN by stringSetPref("self_fcm_token")  { mutableSetOf() }
    var IS_NEW_USER_SIGN_IN_FOR_REFER_EARN by booleanPref(false, "is_new_user_sign_in_for_refer_earn")
    var REFERRAL_SENDER_UID by stringPref("", "referral_sender_uid")
    var REFERRAL_SENDER_NAME by stringPref("", "referral_sender_name")
    var REFERRAL_SENDER_FCM_TOKEN by stringPref("", "referral_sender_fcm_token")
    /**
     * Stored as a Long that reads 0 until written, so any comparison against a current time must
     * treat 0 as the unset state.
     */
    var PREMIUM_SUB_EXPIRE_DATE by longPref(0L, "premium_sub_expire_date")
    var IS_DEFAULT_BROWSER_SKIP_OR_SET by booleanPref(false, "is_default_browser_skip")
    var PREMIUM_PLAN_SUB_NAME_STATUS by stringPref("", "premium_plan_sub_name_status")
    var PANIC_BUTTON_STATUS by booleanPref(default = false, key = "panic_button_status")
    /**
     * Pairs with the boolean flag above; the start time reads 0 until assigned, and nothing here
     * links the two keys, so callers must update both.
     */
    var PANIC_BUTTON_TIMER_START_TIME by longPref(default = 0L, key = "panic_button_timer_start_time")
    var ONE_DAY_FREE_ACCESS_END_TIME by longPref(0L, "one_day_free_access_end_time")
    var IS_NEW_USER_FROM_FIREBASE by booleanPref(false, "is_new_user_from_firebase")
    var IS_NEW_USER_FROM_FIREBASE_FOR_ONE_DAY_FREE by booleanPref(false, "is_new_user_from_firebase_for_one_day_free")
    var ONE_DAY_FREE_PREMIUM_START_TIME by longPref(0L, "one_day_free_premium_start_time")
    var MOBILE_COUNRTY_CODE by stringPref("", "mobile_counrty_code")
    var BLOCK_FB_KEYWORD by stringPref("", "block_fb_keyword")
    var BLOCK_FB_KEYWORD_DOMAINS by stringPref("", "block_fb_keyword_domains")
    var PHONE_LANGUAGE by stringPref("", "phone_language")
    /**
     * An Int counter, so it holds at most 2147483647 before wrapping; any increment is a separate
     * read and write done by the caller.
     */
    var MAIN_ACTIVITY_OPEN_COUNT by intPref(0,"main_activity_open_count")
    var TODAY_DATE_FOR_WORKMANAGER by stringPref("", "today_date_for_workmanager")
    /**
     * Declared val, so this object exposes no setter for this count or for the verification count
     * and time below; reads return whatever is stored under these keys, or the defaults.
     */
    val GENERATE_ACCESS_CODE_CLICK_COUNT by intPref(0,"generate_access_code_click_count")
    val ACP_SET_EMAIL_VERIFICATION_COUNT by intPref(0, "acp_set_email_verification_count")
    val ACP_SET_EMAIL_VERIFICATION_TIME by longPref(0L, "acp_set_email_verification_time")
    /**
     * Even as val, a set delegate hands back a MutableSet, so callers can still add or remove
     * entries although the property itself cannot be reassigned.
     */
    val DB_WHITE_LIST_APPS by stringSetPref("white_list_apps") { mutableSetOf() }
    val DEFAULT_WHITE_LIST_APPS by stringSetPref("default_white_list_apps") { mutableSetOf() }
    val BLOCK_LIST_APPS by stringSetPref("block_list_apps") { mutableSetOf() }
    val WHITE_LIST_KEYWORD_WEBSITE by stringPref("", "white_list_keyword_website")
    val BLOCK_LIST_KEYWORD_WEBSITE by stringPref("", "block_list_keyword_website")
    val WHITE_ONLY_USER_KEYWORD by stringPref("", "white_list_only_user_keyword")
    val BLOCK_ONLY_USER_KEYWORD by stringPref("", "block_list_only_user_keyword")
    val WHITE_ONLY_USER_WEBSITE by stringPref("", "white_list_only_user_website")
    val BLOCK_ONLY_USER_WEBSITE by stringPref("", "block_list_only_user_website")
    val BLOCK_LIST_NEW_INSTALL_APP by stringSetPref("block_list_new_install_app") { mutableSetOf() }
    /**
     * Reads 0 until something stores a value; the property is val, so the value cannot be assigned
     * through this object.
     */
    val FIRST_TIME_PREMIUM_USED_TIME_STEMP by longPref(0L, "first_time_premium_used_time_stemp")
    /**
     * Defaults to true, so it reads true on a fresh install until a false value is stored under
     * its key.
     */
    val IS_FIRST_TIME_PREMIUM_UPLOAD_TO_FB by booleanPref(true,"is_first_time_premium_upload_to_fb")
    val IS_FIRST_TIME_PREMIUM_ACTICE by booleanPref(false,"is_first_time_premium_actice")
    val RENDOM_NUMBER_FOR_PRICE_DISPLAY by intPref(0,"rendom_number_for_price_display")
    var TOTAL_EARN_COIN by intPref(0, "total_earn_coin")
    val TORLELIO_DELETED_IDS by stringSetPref("torlelio_deleted_ids") { mutableSetOf() }
    val IS_USER_OPEN_SPLASH_SECOND_TIME by booleanPref(false, "is_user_open_splash_second_time")
    val MOBILE_COMPANY_NAME by stringPref("", "mobile_company_name")
    val FACTORY_RESET_EMAIL_SENT_STATUS by booleanPref(false,"factory_reset_email_sent_status")
    val HELP_ME_SELECTED_TIME by intPref(0, "help_me_selected_time")
    val PREMIUM_PRICE_ONE_MONTH by stringPref("", "premium_price_one_month")
    val PREMIUM_PRICE_SIX_MONTH by stringPref("", "premium_price_six_month")
    val PREMIUM_PRICE_TWELE_MONTH by stringPref("", "premium_price_twele_month")
    /**
     * Defaults to true, unlike most switches here, so the feature reads as on until it is
     * explicitly stored as false.
     */
    var IS_NO_VPN_SAFE_SEARCH_ON by booleanPref(true, "is_no_vpn_safe_search_on")

    /**
     * A var string with an empty default; the chat thread values that follow are val and cannot be
     * assigned through this object.
     */
    var CHAT_USERNAME by stringPref("", "chat_username")

    val CHAT_OTO_CONNECTION_THREAD_ID by stringPref("", "chat_one_to_one_connection_thread_id")
    val CHAT_OTO_CONNECTION_THREAD_ROLE by stringPref("", "chat_one_to_one_connection_thread_role")
    val CHAT_OTO_OTHER_USER_DATA by stringPref("", "chat_one_to_one_other_user_data")
    /**
     * Despite the name, this key holds a Boolean, and reading it with a different preference type
     * would fail, because SharedPreferences raises ClassCastException on a type mismatch.
     */
    val CHAT_OTO_CHAT_START_TIME by booleanPref(false, "chat_one_to_one_start_time")
    val CHAT_OTO_OTHER_ROLE_MESSAGE_ID_LIST by stringSetPref("chat_one_to_one_message_id_list") { mutableSetOf() }
    val DISPLAY_FACEBOOK_AD_COUNT by intPref(0,"display_facebook_ad_count")
    val DISPLAY_TORLELIO_AD_COUNT by intPref(0,"display_torlelio_ad_count")
    val CHAT_DISCAIMER_ONE_TIME_DIALOG_COUNT by intPref(0, "chat_discaimer_one_time_dialog_count")

    var DEVICE_INFO_PUSH_ID by stringPref("", "device_info_push_id")

    var DEVICE_INFO_PUSH_ID_NEW_DB by stringPref("", "device_info_push_id_new_db")

    /**
     * Holds its data as a single string, so any structure inside it must be encoded and decoded by
     * the caller.
     */
    var SUB_STATUS_DATA by stringPref("", "sub_status_data")
    val CHAT_GROUP_MUTE_TIME by stringSetPref("chat_group_mute_time") { mutableSetOf() }
    val CHAT_GROUP_INACTIVE_TIME by stringSetPref("chat_group_inactive_time") { mutableSetOf() }
    val LAST_CHAT_REQUEST_NOTIFICATION_TIME by longPref(0L,"last_chat_request_notification_time")
    val CHAT_GROUP_WAIT_TIME_SET_ROOM_IDS by stringSetPref("chat_group_wait_time_set_room_ids") { mutableSetOf() }
    val START_TIME_BLOCK_ADULT_SWITCH_ON by longPref(0L, "start_time_block_adult_switch_on")
    var UPDATE_DATE_BLOCK_ADULT_SWITCH_ON by longPref(0L, "update_date_block_adult_switch_on")
    var SWITCH_ON_DAYS_DISPLAY_TITLE_INDEX by intPref(0,"switch_on_days_display_title_index")
    /**
     * Both defaults come from CommonUtils at the moment this object initializes; they apply only
     * while the key has no stored value.
     */
    var REDIRECT_CUSTOM_URL by stringPref(CommonUtils.googleDomain, "redirect_custom_url")
    val BLOCK_WINDOW_CUSTOM_MESSAGE by stringPref(CommonUtils.appName, "block_window_custom_message")

    val ACCESS_CODE_ATTEMPT_LEFT_COUNT by intPref(0,"access_code_attempt_left_count")
    val USER_REPORT_SITES_LIST by stringSetPref("user_report_sites_list") { mutableSetOf() }

    /**
     * The default is a color resource id from R, not an ARGB color, so values read here must be
     * resolved through resources before drawing.
     */
    var SELECTED_DONATE_STAR_COLOR by intPref(R.color.grey_color, "selected_donate_star_color")
    val DONATE_PURCHASED_PLAN by stringSetPref("donate_purchased_plan") { mutableSetOf() }

    val GOOGLE_PURCHASED_SUBSCRIPTION_TOKEN by stringPref("", "google_purchased_subscription_token")
    val GOOGLE_PURCHASED_PLAN_NAME by stringPref("", "google_purchased_plan_name")
    val GOOGLE_PREIMUM_PALAN_PURCHASED_ORDER_ID by stringPref("", "google_preimum_palan_purchased_order_id")

    val SEND_REPORT_SWITCH_STATUS by booleanPref(false, "send_report_switch_status")

    val GROUP_CHAT_ACTIVE_ROOM_LIST by stringSetPref("group_chat_active_room_list") { mutableSetOf() }

    val PATTERN_LOCK_PASSWORD by stringPref("", "pattern_lock_password")

    /**
     * Defaults to true, so the flag reads as eligible on a fresh install.
     */
    val ELIGIBAL_FOR_STREAK_DATE_SET by booleanPref(true, "eligibal_for_streak_date_set")

    val MAIN_SCREEN_BANNER_SHOW_COUNT by intPref(0, "main_screen_banner_show_count")
    val MAIN_SCREEN_IRON_SOURCE_BANNER_AD_SHOW_COUNT by intPref(0, "main_screen_iron_source_banner_ad_show_count")

    val AD_VISIBILITY_TORLELIO by booleanPref(true, "ad_visibility_torleLio")

    var COMPLETED_COURSE_VIDEO_ID_DATA by stringSetPref("completed_course_video_id_data") { mutableSetOf() }

    val MAIN_SCREEN_MOTIVATION_CONTENT_VIDEO by stringSetPref("main_screen_motivation_content_video") { mutableSetOf() }

    val MAIN_SCREEN_MOTIVATION_CONTENT_VIDEO_WATCH_INDEX by intPref(0, "main_screen_motivation_content_video_watch_index")

    /**
     * The literal 0 is taken as a Long because longPref expects one; the timestamp and the watch
     * index above are stored under separate keys.
     */
    val MAIN_SCREEN_MOTIVATION_CONTENT_VIDEO_WATCH_TIME_STAMP by  longPref(0,"main_screen_motivation_content_video_watch_time_stamp")
    val TIPS_OF_THE_DAY_VIDEO_URL by  stringPref("", "tips_of_the_day_video_url")

    var STICKER_PURCHASED_PLAN by stringSetPref("sticker_purchased_plan") { mutableSetOf() }
    /**
     * The key string differs from the property name; stored data is found only by the key, so it
     * must stay exactly as written to keep existing values.
     */
    val ALARM_SERVICE by  booleanPref(true,"larm_service")
    /**
     * Reads -1 until a value is stored, keeping an unset reason apart from any stored index.
     */
    val CANCEL_SUBSCRIPTION_REASON by  intPref(-1,"cancel_subscription_reason")

    val STICKER_PURCHASED_PLAN_TOKENS by stringSetPref("sticker_purchased_plan_tokens") { mutableSetOf() }

    val FIRST_TIME_NEW_USER_OPEN_APP_TIME_STEMP  by longPref(0L , "first_time_new_user_open_app_time_stemp")

    /**
     * Backed by intPref under a key whose name mentions a timestamp; the stored type must stay Int
     * for this key, or existing values fail to read.
     */
    val SURVEY_SUBMIT_DATE by intPref(0 , "survey_submit_time_stemp")

    val ONE_DAY_BIND_ADMIN by booleanPref(default = false, key = "one_day_bind_admin")
    /**
     * These two Long defaults are returned only while nothing is stored under their keys; as val
     * properties they cannot be changed through this object.
     */
    val ONE_DAY_BIND_ADMIN_PURCHES_HOURS by longPref(default = 100L, key = "one_day_bind_admin_purches_hours")
    val ONE_MONTH_BIND_ADMIN_PURCHES_HOURS by longPref(default = 1000L, key = "one_month_bind_admin_purches_hours")

    val IS_FRIENDEMAIL_UNSUBSCRIBE by booleanPref(default = false, key = "is_friendemail_unsubscribe")

    val SEND_REPORT_SET_EMAIL_VERIFICATION_COUNT by intPref(0, "send_report_set_email_verification_count")
    val SEND_REPORT_EMAIL_VERIFICATION_TIME by longPref(0L, "send_report_email_verification_time")

    /**
     * An Int preference under a key named like a boolean; changing it to booleanPref would make
     * reads of already stored values fail with a type mismatch.
     */
    val AC_CHANAGE_REQUEST_STATUS by intPref(0,"is_ac_chanage_request_apporve")
    val BLOCK_ME_EMERGENCY_END_TIME by longPref(0L,"block_me_emergency_end_time")
    val BLOCK_ME_EMERGENCY_END_TIME_USED_COUNT by intPref(0,"block_me_emergency_end_time_used_count")
    val STRAEK_REWARD_DISPLAY_NOTIFICAITON_TIME_STEMP  by longPref(0L , "straek_reward_display_notificaiton_time_stemp")
    /**
     * Set preferences assigned as a whole through var; each one replaces the stored set under its
     * key.
     */
    var STRAEK_STARTDATES_FROM_FB by stringSetPref("straek_startdates_from_fb") { mutableSetOf() }
    var NOTIFICATION_COUNT_LIST by stringSetPref("notification_count_list") { mutableSetOf() }
    val FEED_SECRET_KEY by stringPref("", "feed_secret_key")
    /**
     * The key spelling differs from the property name; renaming the key would orphan the data
     * already saved.
     */
    var ARTICLE_READ_COUNT by stringSetPref("artical_read_count") { mutableSetOf() }

    val BLOCK_NOTIFICATION_AREA_SW_STATUS by booleanPref(default = false, key = "block_notification_area_sw_status")
    val BLOCK_SELECTED_NOTIFICATION_SW_STATUS by booleanPref(default = true, key = "block_selected_notification_sw_status")
    val ANONYMOUS_LOGIN_PURCHASE_DATA by stringPref("", "anonymous_login_purchase_data")

    var REFERRAL_SENDER_DATA by stringPref("", "referral_sender_data")

    var PU_PURCHES_REMINDER_BW_SHOW_TIME by longPref(0L, "pu_purches_reminder_bw_show_time")
    val IS_APP_FLYER_PURCHES_EVENT_LOG by booleanPref(default = false, key = "is_app_flyer_purches_event_log")
    val IS_APP_FLYER_START_TRIAL_EVENT_LOG by booleanPref(default = false, key = "is_app_flyer_start_trial_event_log")

    var IS_BROWSER_SERVAY_GIVEN by booleanPref(false, "is_browser_servay_given")

    var BLOCK_UNSUPPORTED_BROWSER_REMINDER_BW_SHOW_TIME by longPref(0L, "block_unsupported_browser_reminder_bw_show_time")

    /**
     * Defaults to true, so the hint reads as needed until it is stored as false.
     */
    var IS_BW_SCROLL_DOWN_HINT_NEED_TO_SHOW by booleanPref(true, "is_bw_scroll_down_hint_need_to_show")
    var BW_EXP_TWO_VIEW_LOAD_DATA_IDENTIFIER by intPref(0,"bw_exp_two_view_load_data_identifier")
    /**
     * Defaults to true, unlike most switches in this object, which default to false.
     */
    var BLOCK_ME_SCHEDULE_SWITCH_ON by booleanPref(true, "block_me_schedule_switch_on")

    /**
     * Stored as a set, so any ordering of the installed app entries is lost on save.
     */
    var USER_INSTALLED_APP_LIST by stringSetPref("user_installed_app_list") { mutableSetOf() }
    val USER_UNREAD_NOTIFICATION_COUNT  by intPref(0 , "user_unread_notification_count")

    val ACCOUNTABILITY_PARTNER_USE_APP_TYPE  by intPref(0 , "accountability_partner_use_app_type")
    val SWITCH_MOTIVATION_CONTENT_NOTIFICATION by booleanPref(true,"switch_motivation_content_notification")
    val USER_SEGMENT_INTRO_SURVEY by stringPref("", "user_segment_intro_survey")
    val USER_SEGMENT_INTRO_SURVEY_FREE_TEXT by stringPref("", "user_segment_intro_survey_free_text")

    val IS_USER_POST_IN_FEED by booleanPref(false,"is_user_post_in_feed")
    var IS_USER_SHOW_SUPPORTED_BROWSER_DIALOG by booleanPref(false,"is_user_show_supported_browser_dialog")

    /**
     * Read and assigned as a plain string; an empty value is what callers see until something
     * stores a URL.
     */
    var CREATE_STRIPE_CUSTOMER_PORTAL_NEW_URL by stringPref("", "create_stripe_customer_portal_new_url")
    val ACCESSIBILITY_NOT_WORK_TWELVE_NOTIFICATION_SEND_TIMESTAMP by longPref(0L, "accessibility_not_work_twelve_notification_send_timestamp")
    var PRICING_SLOT_ANNUAL_PREMIUM by intPref(0,"pricing_slot_annual_premium")

    /**
     * The plan index and its max are separate keys, and nothing here keeps the index at or below
     * the max, so callers that update one must check the other.
     */
    var BW_PREMIUM_EXP_PLAN_INDEX by intPref(0,"bw_premium_exp_plan_index")
    var BW_PREMIUM_EXP_PLAN_MAX_INDEX by intPref(0,"bw_premium_exp_plan_max_index")
    var BW_PREMIUM_EXP_PLAN_SHOW_TIME by longPref(0L, "bw_premium_exp_plan_show_time")

    var ACCESSIBILITY_PARTNER_OWN_FLOW_PREFERENCE by stringPref("", "accessibility_partner_own_flow_preference")

    var IS_REVENUECAT_PURCHASE_SYNC by booleanPref(false,"is_revenuecat_purchase_sync")

    /**
     * Kept as a plain var string, so each assignment replaces the previous value under this key.
     */
    var FIREBASE_AUTH_ID_TOKEN by stringPref("", "firebase_auth_id_token")
    val APP_INSTALL_SOURCE_NAME by stringPref("", "app_install_source_name")

    val FEED_USED_DURATION_IN_SECONDS by intPref(0,"feed_used_duration_in_seconds")
    val FEED_USED_DATE by longPref(0L,"feed_used_date")

    /**
     * Reads false until set, while the related API data strings below are val and cannot be
     * assigned through this object.
     */
    var IN_APP_BROWSER_BLOCKING_SWITCH_STATUS by booleanPref(false, "in_app_browser_blocking_switch_status")
    val GET_ANDROID_USER_API_DATA by stringPref("", "get_android_user_api_data")
    val GET_KEYWORD_WEBSITE_APP_API_DATA by stringPref("", "get_keyword_website_app_api_data")
    val GOAL_SETTING_CURRENT_DATA by stringPref("", "goal_setting_current_data")

    /**
     * Defaults to true, so it reads as subscribed until something stores false.
     */
    var IS_SUBSCRIBE_TO_NEWSLETTER  by booleanPref(true , "is_subscribe_to_newsletter")
    var IS_BLOCK_ONE_DAY_DIALOG_SHOW by booleanPref(true,"is_block_one_day_dialog_show")

    /**
     * A var set whose stored contents are replaced when a new set is assigned to the property.
     */
    var FRIEND_REQUEST_IDS by stringSetPref("friend_request_ids") { mutableSetOf() }

    var IS_FIRST_TIME_LONG_SENTENCE_SET by booleanPref(false,"is_first_time_long_sentence_set")

    /**
     * Holds onboarding answers as one string, so callers must encode and decode the answer
     * structure themselves.
     */
    var ONBOARDING_QUESTION_ANS_DATA by stringPref("", "onboarding_question_ans_data")
    var IS_QUIZ_COMPLETED by booleanPref(false,"is_quiz_completed")

    /**
     * Both timers are Longs that read 0 until assigned; each is stored independently, so starting
     * the second one does not clear the first.
     */
    var INTRO_PURCHASE_OFFER_START_TIMER  by longPref(0L , "intro_purchase_offer_start_timer")
    var INTRO_PURCHASE_SECOND_OFFER_START_TIMER by longPref(0L,"intro_purchase_second_offer_start_timer")
}
