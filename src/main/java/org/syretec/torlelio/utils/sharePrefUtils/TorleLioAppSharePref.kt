package org.syretec.torlelio.utils.sharePrefUtils

import prefs.SharedPrefBase
import androidx.annotation.Keep

@Keep
class TorleLioAppSharePref private constructor() :
    SharedPrefBase() {
    var SHERD_PREF_VERSION by intSharedPref(AppStrings.SHERD_PREF_VERSION_KEY)
    var EMAIL_LIMITER by intSharedPref(AppStrings.EMAIL_LIMITER_KEY)
    var EMAIL_LIMITER_WORKER by booleanSharedPref(AppStrings.EMAIL_LIMITER_WORKER_KEY)
    var CHANGE_EMAIL by booleanSharedPref(AppStrings.CHANGE_EMAIL_KEY)
    var CHANGE_EMAIL_ACTIVATE_CODE by booleanSharedPref(AppStrings.CHANGE_EMAIL_ACTIVATE_CODE_KEY)
    /**
     * The property and key keep the spelling COUNRTY, and MOBILE_COUNRTY_CODE below does the same.
     * Correcting the spelling in only one of the property or the constant breaks the reference
     * between them, not the stored data. Changing the constant's value does orphan the stored
     * data.
     */
    var DEVICE_COUNRTY_CODE by stringSharedPref(AppStrings.DEVICE_COUNRTY_CODE_KEY)
    var ASK_ACCESS_CODE by booleanSharedPref(AppStrings.ASK_ACCESS_CODE_KEY)
    var ASK_ACCESS_CODE_BLOCK by booleanSharedPref(AppStrings.ASK_ACCESS_CODE_BLOCK_KEY)
    var ACCESS_DIALOG_ON by booleanSharedPref(AppStrings.ACCESS_DIALOG_ON_KEY)
    var DEFAULT_BROWSER by booleanSharedPref(AppStrings.DEFAULT_BROWSER_KEY)
    var BLOCK_ADULT by booleanSharedPref(AppStrings.BLOCK_ADULT_KEY)
    var BLOCK_COUNT by intSharedPref(AppStrings.BLOCK_COUNT_KEY)
    var BLOCK_SETTING_COUNT by intSharedPref(AppStrings.BLOCK_SETTING_COUNT_KEY)
    /**
     * The key here is TYPE_BIND_ADMIN_KEY, not a name matching the property. Searching for
     * BIND_ADMIN_KEY finds nothing, and ONE_DAY_BIND_ADMIN below uses its own separate key.
     */
    var BIND_ADMIN by booleanSharedPref(AppStrings.TYPE_BIND_ADMIN_KEY)
    var SS_PREVENT_SERVICE_SWITCH_ON by booleanSharedPref(AppStrings.SS_PREVENT_SERVICE_SWITCH_ON_KEY)
    var NEW_INSTALLED_APP_BLOCK_SWITCH_ON by booleanSharedPref(AppStrings.NEW_INSTALLED_APP_BLOCK_SWITCH_ON_KEY)
    var SS_PREVENT_IMAGE_VIDEO_SWITCH_ON by booleanSharedPref(AppStrings.SS_PREVENT_IMAGE_VIDEO_SWITCH_ON_KEY)
    var SUB_STATUS by booleanSharedPref(AppStrings.SUB_STATUS_KEY)
    var SUB_STATUS_LITE by booleanSharedPref(AppStrings.SUB_STATUS_LITE_KEY)
    /**
     * This key constant has no _KEY suffix, like most entries from here on. Both naming styles
     * name AppStrings constants, and only the constant's value matters for storage.
     */
    var SWITCH_SELECTED_FOR_PREMIUM_LITE by intSharedPref(AppStrings.SWITCH_SELECTED_FOR_PREMIUM_LITE)
    var IS_BLOCK_WD_SHOW by booleanSharedPref(AppStrings.IS_BLOCK_WD_SHOW)
    var IS_BLOCK_WD_SHOW_PW by booleanSharedPref(AppStrings.IS_BLOCK_WD_SHOW_PW)
    var ONE_TIME_STATUS by booleanSharedPref(AppStrings.ONE_TIME_STATUS)
    var CHANGE_EMAIL_TIME by stringSharedPref(AppStrings.CHANGE_EMAIL_TIME)
    var FEEDBACK_GIVEN by booleanSharedPref(AppStrings.FEEDBACK_GIVEN_KEY)
    var NEW_USER by booleanSharedPref(AppStrings.NEW_USER_KEY)
    var BLOCK_KEYWORD by booleanSharedPref(AppStrings.BLOCK_KEYWORD_KEY)
    /**
     * This and the other longSharedPref entries hold Long values, so a timestamp in milliseconds
     * fits without overflow. An int delegate would not hold one.
     */
    var ACCESSIBILITY_TIME_STAMP by longSharedPref(AppStrings.ACCESSIBILITY_TIME_STAMP)
    var TIME_SERVICE_CHECKER by stringSharedPref(AppStrings.TIME_SERVICE_CHECKER)
    var IS_UNSUPPORETED_BORSER_BLOCK_ON by booleanSharedPref(AppStrings.IS_UNSUPPORETED_BORSER_BLOCK_ON)
    var IS_CHILD_SHOW_ARTICAL_BUTTON_ON by booleanSharedPref(AppStrings.IS_CHILD_SHOW_ARTICAL_BUTTON_ON)
    var IS_VPN_SWITCH_ON by booleanSharedPref(AppStrings.IS_VPN_SWITCH_ON)
    var IS_VPN_SERVICE_ACTIVE by booleanSharedPref(AppStrings.IS_VPN_SERVICE_ACTIVE)
    var VPN_CONNECT_MODE by intSharedPref(AppStrings.VPN_CONNECT_MODE)
    var VPN_NOTIFICATION_CUSTOM_MESSAGE by stringSharedPref(AppStrings.VPN_NOTIFICATION_CUSTOM_MESSAGE)
    /**
     * These entries are stored with stringSharedPref like any other string. Nothing in this class
     * treats them differently from the rest of the properties.
     */
    var USERMAIL_SECRET by stringSharedPref(AppStrings.USERMAIL_SECRET)
    var USERPASSWORD_SECRET by stringSharedPref(AppStrings.USERPASSWORD_SECRET)
    var USERNAME_SECRET by stringSharedPref(AppStrings.USERNAME_SECRET)
    var FRIENDEMAIL_SECRET by stringSharedPref(AppStrings.FRIENDEMAIL_SECRET)
    /**
     * These three use keys written without underscores (ISAPPFORCHILD, ISAPPFORSELF,
     * ISAPPFORPARENT), unlike the property names. Keep the constants as they are so existing saved
     * values still resolve.
     */
    var IS_APP_FOR_CHILD by booleanSharedPref(AppStrings.ISAPPFORCHILD)
    var IS_APP_FOR_SELF by booleanSharedPref(AppStrings.ISAPPFORSELF)
    var IS_APP_FOR_PARENT by booleanSharedPref(AppStrings.ISAPPFORPARENT)
    var PC_PINCODE_SECRET by stringSharedPref(AppStrings.PC_PINCODE_SECRET)
    var PC_USERMAIL_SECRET by stringSharedPref(AppStrings.PC_USERMAIL_SECRET)
    var IS_APP_CRASH by booleanSharedPref(AppStrings.IS_APP_CRASH)
    var MY_FCM_TOKEN by stringSharedPref(AppStrings.MY_FCM_TOKEN)
    var BLOCK_WINDOW_DAILY_LIMIT_DATA by stringSharedPref(AppStrings.BLOCK_WINDOW_DAILY_LIMIT_DATA)
    /**
     * This and the other stringSetSharedPref properties are declared val, so there is no setter
     * through this class. Nothing can assign a new set to them here; only the int, long, boolean
     * and string properties declared var can be assigned directly.
     */
    val VPN_DISALLOW_APP_LIST by stringSetSharedPref(AppStrings.VPN_DISALLOW_APP_LIST)
    val PARENT_FCM_TOKEN by stringSetSharedPref(AppStrings.PARENT_FCM_TOKEN)
    var FIREBASE_TOKEN_PUSH_ID by stringSharedPref(AppStrings.FIREBASE_TOKEN_PUSH_ID)
    val CHILD_FCM_TOKEN by stringSetSharedPref(AppStrings.CHILD_FCM_TOKEN)
    val SELF_FCM_TOKEN by stringSetSharedPref(AppStrings.SELF_FCM_TOKEN)
    var IS_NEW_USER_SIGN_IN_FOR_REFER_EARN by booleanSharedPref(AppStrings.IS_NEW_USER_SIGN_IN_FOR_REFER_EARN)
    var REFERRAL_SENDER_UID by stringSharedPref(AppStrings.REFERRAL_SENDER_UID)
    var REFERRAL_SENDER_NAME by stringSharedPref(AppStrings.REFERRAL_SENDER_NAME)
    var REFERRAL_SENDER_FCM_TOKEN by stringSharedPref(AppStrings.REFERRAL_SENDER_FCM_TOKEN)
    var PREMIUM_SUB_EXPIRE_DATE by longSharedPref(AppStrings.PREMIUM_SUB_EXPIRE_DATE)
    var IS_DEFAULT_BROWSER_SKIP_OR_SET by booleanSharedPref(AppStrings.IS_DEFAULT_BROWSER_SKIP_OR_SET)
    var PREMIUM_PLAN_SUB_NAME_STATUS by stringSharedPref(AppStrings.PREMIUM_PLAN_SUB_NAME_STATUS)
    var PANIC_BUTTON_STATUS by booleanSharedPref(AppStrings.PANIC_BUTTON_STATUS)
    var PANIC_BUTTON_TIMER_START_TIME by longSharedPref(AppStrings.PANIC_BUTTON_TIMER_START_TIME)
    var ONE_DAY_FREE_ACCESS_END_TIME by longSharedPref(AppStrings.ONE_DAY_FREE_ACCESS_END_TIME)
    var IS_NEW_USER_FROM_FIREBASE by booleanSharedPref(AppStrings.IS_NEW_USER_FROM_FIREBASE)
    var IS_NEW_USER_FROM_FIREBASE_FOR_ONE_DAY_FREE by booleanSharedPref(AppStrings.IS_NEW_USER_FROM_FIREBASE_FOR_ONE_DAY_FREE)
    var ONE_DAY_FREE_PREMIUM_START_TIME by longSharedPref(AppStrings.ONE_DAY_FREE_PREMIUM_START_TIME)
    var MOBILE_COUNRTY_CODE by stringSharedPref(AppStrings.MOBILE_COUNRTY_CODE)
    var BLOCK_FB_KEYWORD by stringSharedPref(AppStrings.BLOCK_FB_KEYWORD)
    var BLOCK_FB_KEYWORD_DOMAINS by stringSharedPref(AppStrings.BLOCK_FB_KEYWORD_DOMAINS)
    var PHONE_LANGUAGE by stringSharedPref(AppStrings.PHONE_LANGUAGE)
    var MAIN_ACTIVITY_OPEN_COUNT by intSharedPref(AppStrings.MAIN_ACTIVITY_OPEN_COUNT)
    var TODAY_DATE_FOR_WORKMANAGER by stringSharedPref(AppStrings.TODAY_DATE_FOR_WORKMANAGER)
    var GENERATE_ACCESS_CODE_CLICK_COUNT by intSharedPref(AppStrings.GENERATE_ACCESS_CODE_CLICK_COUNT)
    var ACP_SET_EMAIL_VERIFICATION_COUNT by intSharedPref(AppStrings.ACP_SET_EMAIL_VERIFICATION_COUNT)
    var ACP_SET_EMAIL_VERIFICATION_TIME by longSharedPref(AppStrings.ACP_SET_EMAIL_VERIFICATION_TIME)
    val DB_WHITE_LIST_APPS by stringSetSharedPref(AppStrings.DB_WHITE_LIST_APPS)
    val DEFAULT_WHITE_LIST_APPS by stringSetSharedPref(AppStrings.DEFAULT_WHITE_LIST_APPS)
    val BLOCK_LIST_APPS by stringSetSharedPref(AppStrings.BLOCK_LIST_APPS)
    var WHITE_LIST_KEYWORD_WEBSITE by stringSharedPref(AppStrings.WHITE_LIST_KEYWORD_WEBSITE)
    var BLOCK_LIST_KEYWORD_WEBSITE by stringSharedPref(AppStrings.BLOCK_LIST_KEYWORD_WEBSITE)
    var WHITE_ONLY_USER_KEYWORD by stringSharedPref(AppStrings.WHITE_ONLY_USER_KEYWORD)
    var BLOCK_ONLY_USER_KEYWORD by stringSharedPref(AppStrings.BLOCK_ONLY_USER_KEYWORD)
    var WHITE_ONLY_USER_WEBSITE by stringSharedPref(AppStrings.WHITE_ONLY_USER_WEBSITE)
    var BLOCK_ONLY_USER_WEBSITE by stringSharedPref(AppStrings.BLOCK_ONLY_USER_WEBSITE)
    val BLOCK_LIST_NEW_INSTALL_APP by stringSetSharedPref(AppStrings.BLOCK_LIST_NEW_INSTALL_APP)
    var FIRST_TIME_PREMIUM_USED_TIME_STEMP by longSharedPref(AppStrings.FIRST_TIME_PREMIUM_USED_TIME_STEMP)
    var IS_FIRST_TIME_PREMIUM_UPLOAD_TO_FB by booleanSharedPref(AppStrings.IS_FIRST_TIME_PREMIUM_UPLOAD_TO_FB)
    var IS_FIRST_TIME_PREMIUM_ACTICE by booleanSharedPref(AppStrings.IS_FIRST_TIME_PREMIUM_ACTICE)
    var RENDOM_NUMBER_FOR_PRICE_DISPLAY by intSharedPref(AppStrings.RENDOM_NUMBER_FOR_PRICE_DISPLAY)
    var TOTAL_EARN_COIN by intSharedPref(AppStrings.TOTAL_EARN_COIN)
    val TORLELIO_DELETED_IDS by stringSetSharedPref(AppStrings.TORLELIO_DELETED_IDS)
    var IS_USER_OPEN_SPLASH_SECOND_TIME by booleanSharedPref(AppStrings.IS_USER_OPEN_SPLASH_SECOND_TIME)
    var MOBILE_COMPANY_NAME by stringSharedPref(AppStrings.MOBILE_COMPANY_NAME)
    var FACTORY_RESET_EMAIL_SENT_STATUS by booleanSharedPref(AppStrings.FACTORY_RESET_EMAIL_SENT_STATUS)
    var HELP_ME_SELECTED_TIME by intSharedPref(AppStrings.HELP_ME_SELECTED_TIME)
    var PREMIUM_PRICE_ONE_MONTH by stringSharedPref(AppStrings.PREMIUM_PRICE_ONE_MONTH)
    var PREMIUM_PRICE_SIX_MONTH by stringSharedPref(AppStrings.PREMIUM_PRICE_SIX_MONTH)
    var PREMIUM_PRICE_TWELE_MONTH by stringSharedPref(AppStrings.PREMIUM_PRICE_TWELE_MONTH)
    var IS_NO_VPN_SAFE_SEARCH_ON by booleanSharedPref(AppStrings.IS_NO_VPN_SAFE_SEARCH_ON)
    var CHAT_USERNAME by stringSharedPref(AppStrings.CHAT_USERNAME)
    var CHAT_OTO_CONNECTION_THREAD_ID by stringSharedPref(AppStrings.CHAT_OTO_CONNECTION_THREAD_ID)
    var CHAT_OTO_CONNECTION_THREAD_ROLE by stringSharedPref(AppStrings.CHAT_OTO_CONNECTION_THREAD_ROLE)
    var CHAT_OTO_OTHER_USER_DATA by stringSharedPref(AppStrings.CHAT_OTO_OTHER_USER_DATA)
    /**
     * This holds a boolean, not a timestamp, because it is bound with booleanSharedPref. Code
     * reading it gets true or false.
     */
    var CHAT_OTO_CHAT_START_TIME by booleanSharedPref(AppStrings.CHAT_OTO_CHAT_START_TIME)
    val CHAT_OTO_OTHER_ROLE_MESSAGE_ID_LIST by stringSetSharedPref(AppStrings.CHAT_OTO_OTHER_ROLE_MESSAGE_ID_LIST)
    var DISPLAY_FACEBOOK_AD_COUNT by intSharedPref(AppStrings.DISPLAY_FACEBOOK_AD_COUNT)
    var DISPLAY_TORLELIO_AD_COUNT by intSharedPref(AppStrings.DISPLAY_TORLELIO_AD_COUNT)
    var CHAT_DISCAIMER_ONE_TIME_DIALOG_COUNT by intSharedPref(AppStrings.CHAT_DISCAIMER_ONE_TIME_DIALOG_COUNT)
    var DEVICE_INFO_PUSH_ID by stringSharedPref(AppStrings.DEVICE_INFO_PUSH_ID)
    var DEVICE_INFO_PUSH_ID_NEW_DB by stringSharedPref(AppStrings.DEVICE_INFO_PUSH_ID_NEW_DB)
    var SUB_STATUS_DATA by stringSharedPref(AppStrings.SUB_STATUS_DATA)
    val CHAT_GROUP_MUTE_TIME by stringSetSharedPref(AppStrings.CHAT_GROUP_MUTE_TIME)
    val CHAT_GROUP_INACTIVE_TIME by stringSetSharedPref(AppStrings.CHAT_GROUP_INACTIVE_TIME)
    var LAST_CHAT_REQUEST_NOTIFICATION_TIME by longSharedPref(AppStrings.LAST_CHAT_REQUEST_NOTIFICATION_TIME)
    val CHAT_GROUP_WAIT_TIME_SET_ROOM_IDS by stringSetSharedPref(AppStrings.CHAT_GROUP_WAIT_TIME_SET_ROOM_IDS)
    var START_TIME_BLOCK_ADULT_SWITCH_ON by longSharedPref(AppStrings.START_TIME_BLOCK_ADULT_SWITCH_ON)
    var UPDATE_DATE_BLOCK_ADULT_SWITCH_ON by longSharedPref(AppStrings.UPDATE_DATE_BLOCK_ADULT_SWITCH_ON)
    var SWITCH_ON_DAYS_DISPLAY_TITLE_INDEX by intSharedPref(AppStrings.SWITCH_ON_DAYS_DISPLAY_TITLE_INDEX)
    var REDIRECT_CUSTOM_URL by stringSharedPref(AppStrings.REDIRECT_CUSTOM_URL)
    var BLOCK_WINDOW_CUSTOM_MESSAGE by stringSharedPref(AppStrings.BLOCK_WINDOW_CUSTOM_MESSAGE)
    var ACCESS_CODE_ATTEMPT_LEFT_COUNT by intSharedPref(AppStrings.ACCESS_CODE_ATTEMPT_LEFT_COUNT)
    val USER_REPORT_SITES_LIST by stringSetSharedPref(AppStrings.USER_REPORT_SITES_LIST)
    var SELECTED_DONATE_STAR_COLOR by intSharedPref(AppStrings.SELECTED_DONATE_STAR_COLOR)
    val DONATE_PURCHASED_PLAN by stringSetSharedPref(AppStrings.DONATE_PURCHASED_PLAN)
    var GOOGLE_PURCHASED_SUBSCRIPTION_TOKEN by stringSharedPref(AppStrings.GOOGLE_PURCHASED_SUBSCRIPTION_TOKEN)
    var GOOGLE_PURCHASED_PLAN_NAME by stringSharedPref(AppStrings.GOOGLE_PURCHASED_PLAN_NAME)
    var GOOGLE_PREIMUM_PALAN_PURCHASED_ORDER_ID by stringSharedPref(AppStrings.GOOGLE_PREIMUM_PALAN_PURCHASED_ORDER_ID)
    var SEND_REPORT_SWITCH_STATUS by booleanSharedPref(AppStrings.SEND_REPORT_SWITCH_STATUS)
    val GROUP_CHAT_ACTIVE_ROOM_LIST by stringSetSharedPref(AppStrings.GROUP_CHAT_ACTIVE_ROOM_LIST)
    var PATTERN_LOCK_PASSWORD by stringSharedPref(AppStrings.PATTERN_LOCK_PASSWORD)
    var ELIGIBAL_FOR_STREAK_DATE_SET by booleanSharedPref(AppStrings.ELIGIBAL_FOR_STREAK_DATE_SET)
    var MAIN_SCREEN_BANNER_SHOW_COUNT by intSharedPref(AppStrings.MAIN_SCREEN_BANNER_SHOW_COUNT)
    var MAIN_SCREEN_IRON_SOURCE_BANNER_AD_SHOW_COUNT by intSharedPref(AppStrings.MAIN_SCREEN_IRON_SOURCE_BANNER_AD_SHOW_COUNT)
    var AD_VISIBILITY_TORLELIO by booleanSharedPref(AppStrings.AD_VISIBILITY_TORLELIO)
    val COMPLETED_COURSE_VIDEO_ID_DATA by stringSetSharedPref(AppStrings.COMPLETED_COURSE_VIDEO_ID_DATA)
    val MAIN_SCREEN_MOTIVATION_CONTENT_VIDEO by stringSetSharedPref(AppStrings.MAIN_SCREEN_MOTIVATION_CONTENT_VIDEO_KEY)
    var MAIN_SCREEN_MOTIVATION_CONTENT_VIDEO_WATCH_INDEX by intSharedPref(AppStrings.MAIN_SCREEN_MOTIVATION_CONTENT_VIDEO_WATCH_INDEX_KEY)
    var MAIN_SCREEN_MOTIVATION_CONTENT_VIDEO_WATCH_TIME_STAMP by longSharedPref(AppStrings.MAIN_SCREEN_MOTIVATION_CONTENT_VIDEO_WATCH_TIME_STAMP_KEY)
    var TIPS_OF_THE_DAY_VIDEO_URL by stringSharedPref(AppStrings.TIPS_OF_THE_DAY_VIDEO_URL_KEY)
    val STICKER_PURCHASED_PLAN by stringSetSharedPref(AppStrings.STICKER_PURCHASED_PLAN)
    var ALARM_SERVICE by booleanSharedPref(AppStrings.ALARM_SERVICE)
    var CANCEL_SUBSCRIPTION_REASON by intSharedPref(AppStrings.CANCEL_SUBSCRIPTION_REASON)
    val STICKER_PURCHASED_PLAN_TOKENS by stringSetSharedPref(AppStrings.STICKER_PURCHASED_PLAN_TOKENS)
    var FIRST_TIME_NEW_USER_OPEN_APP_TIME_STEMP by longSharedPref(AppStrings.FIRST_TIME_NEW_USER_OPEN_APP_TIME_STEMP)
    /**
     * Unlike the other date and time entries, this is bound with intSharedPref, so whatever is
     * stored must fit in an Int.
     */
    var SURVEY_SUBMIT_DATE by intSharedPref(AppStrings.SURVEY_SUBMIT_DATE)
    var ONE_DAY_BIND_ADMIN by booleanSharedPref(AppStrings.ONE_DAY_BIND_ADMIN)
    var ONE_DAY_BIND_ADMIN_PURCHES_HOURS by longSharedPref(AppStrings.ONE_DAY_BIND_ADMIN_PURCHES_HOURS)
    var ONE_MONTH_BIND_ADMIN_PURCHES_HOURS by longSharedPref(AppStrings.ONE_MONTH_BIND_ADMIN_PURCHES_HOURS)
    var IS_FRIENDEMAIL_UNSUBSCRIBE by booleanSharedPref(AppStrings.IS_FRIENDEMAIL_UNSUBSCRIBE)
    var SEND_REPORT_SET_EMAIL_VERIFICATION_COUNT by intSharedPref(AppStrings.SEND_REPORT_SET_EMAIL_VERIFICATION_COUNT)
    /**
     * The property name lacks SET, but the key is SEND_REPORT_SET_EMAIL_VERIFICATION_TIME. Look
     * this entry up by that key, not by the property name.
     */
    var SEND_REPORT_EMAIL_VERIFICATION_TIME by longSharedPref(AppStrings.SEND_REPORT_SET_EMAIL_VERIFICATION_TIME)
    var AC_CHANAGE_REQUEST_STATUS by intSharedPref(AppStrings.AC_CHANAGE_REQUEST_STATUS)
    var BLOCK_ME_EMERGENCY_END_TIME by longSharedPref(AppStrings.BLOCK_ME_EMERGENCY_END_TIME)
    var BLOCK_ME_EMERGENCY_END_TIME_USED_COUNT by intSharedPref(AppStrings.BLOCK_ME_EMERGENCY_END_TIME_USED_COUNT)
    var STRAEK_REWARD_DISPLAY_NOTIFICAITON_TIME_STEMP by longSharedPref(AppStrings.STRAEK_REWARD_DISPLAY_NOTIFICAITON_TIME_STEMP)
    val STRAEK_STARTDATES_FROM_FB by stringSetSharedPref(AppStrings.STRAEK_STARTDATES_FROM_FB)
    val NOTIFICATION_COUNT_LIST by stringSetSharedPref(AppStrings.NOTIFICATION_COUNT_LIST)
    var FEED_SECRET_KEY by stringSharedPref(AppStrings.FEED_SECRET_KEY)
    val ARTICLE_READ_COUNT by stringSetSharedPref(AppStrings.ARTICLE_READ_COUNT)
    var BLOCK_NOTIFICATION_AREA_SW_STATUS by booleanSharedPref(AppStrings.BLOCK_NOTIFICATION_AREA_SW_STATUS)
    var BLOCK_SELECTED_NOTIFICATION_SW_STATUS by booleanSharedPref(AppStrings.BLOCK_SELECTED_NOTIFICATION_SW_STATUS)
    var ANONYMOUS_LOGIN_PURCHASE_DATA by stringSharedPref(AppStrings.ANONYMOUS_LOGIN_PURCHASE_DATA_KEY)
    var REFERRAL_SENDER_DATA by stringSharedPref(AppStrings.REFERRAL_SENDER_DATA_KEY)
    var PU_PURCHES_REMINDER_BW_SHOW_TIME by longSharedPref(AppStrings.PU_PURCHES_REMINDER_BW_SHOW_TIME)
    var IS_APP_FLYER_PURCHES_EVENT_LOG by booleanSharedPref(AppStrings.IS_APP_FLYER_PURCHES_EVENT_LOG)
    var IS_APP_FLYER_START_TRIAL_EVENT_LOG by booleanSharedPref(AppStrings.IS_APP_FLYER_START_TRIAL_EVENT_LOG)
    var IS_BROWSER_SERVAY_GIVEN by booleanSharedPref(AppStrings.IS_BROWSER_SERVAY_GIVEN)
    var BLOCK_UNSUPPORTED_BROWSER_REMINDER_BW_SHOW_TIME by longSharedPref(AppStrings.BLOCK_UNSUPPORTED_BROWSER_REMINDER_BW_SHOW_TIME)
    var IS_BW_SCROLL_DOWN_HINT_NEED_TO_SHOW by booleanSharedPref(AppStrings.IS_BW_SCROLL_DOWN_HINT_NEED_TO_SHOW)
    var BW_EXP_TWO_VIEW_LOAD_DATA_IDENTIFIER by intSharedPref(AppStrings.BW_EXP_TWO_VIEW_LOAD_DATA_IDENTIFIER)
    var BLOCK_ME_SCHEDULE_SWITCH_ON by booleanSharedPref(AppStrings.BLOCK_ME_SCHEDULE_SWITCH_ON)
    val USER_INSTALLED_APP_LIST by stringSetSharedPref(AppStrings.USER_INSTALLED_APP_LIST)
    var USER_UNREAD_NOTIFICATION_COUNT by intSharedPref(AppStrings.USER_UNREAD_NOTIFICATION_COUNT)
    var ACCOUNTABILITY_PARTNER_USE_APP_TYPE by intSharedPref(AppStrings.ACCOUNTABILITY_PARTNER_USE_APP_TYPE)
    var SWITCH_MOTIVATION_CONTENT_NOTIFICATION by booleanSharedPref(AppStrings.SWITCH_MOTIVATION_CONTENT_NOTIFICATION)
    var USER_SEGMENT_INTRO_SURVEY by stringSharedPref(AppStrings.USER_SEGMENT_INTRO_SURVEY_KEY)
    var USER_SEGMENT_INTRO_SURVEY_FREE_TEXT by stringSharedPref(AppStrings.USER_SEGMENT_INTRO_SURVEY_FREE_TEXT_KEY)
    var IS_USER_POST_IN_FEED by booleanSharedPref(AppStrings.IS_USER_POST_IN_FEED)
    var IS_USER_SHOW_SUPPORTED_BROWSER_DIALOG by booleanSharedPref(AppStrings.IS_USER_SHOW_SUPPORTED_BROWSER_DIALOG)
    var CREATE_STRIPE_CUSTOMER_PORTAL_NEW_URL by stringSharedPref(AppStrings.CREATE_STRIPE_CUSTOMER_PORTAL_NEW_URL)
    var ACCESSIBILITY_NOT_WORK_TWELVE_NOTIFICATION_SEND_TIMESTAMP by longSharedPref(AppStrings.ACCESSIBILITY_NOT_WORK_TWELVE_NOTIFICATION_SEND_TIMESTAMP)
    var PRICING_SLOT_ANNUAL_PREMIUM by intSharedPref(AppStrings.PRICING_SLOT_ANNUAL_PREMIUM)
    var BW_PREMIUM_EXP_PLAN_INDEX by intSharedPref(AppStrings.BW_PREMIUM_EXP_PLAN_INDEX_KEY)
    /**
     * The plan index and its maximum are kept as separate ints under separate keys. Writing one
     * does not update the other.
     */
    var BW_PREMIUM_EXP_PLAN_MAX_INDEX by intSharedPref(AppStrings.BW_PREMIUM_EXP_PLAN_MAX_INDEX_KEY)
    var BW_PREMIUM_EXP_PLAN_SHOW_TIME by longSharedPref(AppStrings.BW_PREMIUM_EXP_PLAN_SHOW_TIME_KEY)
    var ACCESSIBILITY_PARTNER_OWN_FLOW_PREFERENCE by stringSharedPref(AppStrings.ACCESSIBILITY_PARTNER_OWN_FLOW_PREFERENCE)
    var IS_REVENUECAT_PURCHASE_SYNC by booleanSharedPref(AppStrings.IS_REVENUECAT_PURCHASE_SYNC)
    var FIREBASE_AUTH_ID_TOKEN by stringSharedPref(AppStrings.FIREBASE_AUTH_ID_TOKEN)
    var APP_INSTALL_SOURCE_NAME by stringSharedPref(AppStrings.APP_INSTALL_SOURCE_NAME)
    /**
     * The duration is kept as an Int count of seconds and paired with FEED_USED_DATE below, which
     * is a Long. Read the two together when working out usage for a given day.
     */
    var FEED_USED_DURATION_IN_SECONDS by intSharedPref(AppStrings.FEED_USED_DURATION_IN_SECONDS)
    var FEED_USED_DATE by longSharedPref(AppStrings.FEED_USED_DATE)
    var IN_APP_BROWSER_BLOCKING_SWITCH_STATUS by booleanSharedPref(AppStrings.IN_APP_BROWSER_BLOCKING_SWITCH_STATUS)
    var GET_ANDROID_USER_API_DATA by stringSharedPref(AppStrings.GET_ANDROID_USER_API_DATA)
    var GET_KEYWORD_WEBSITE_APP_API_DATA by stringSharedPref(AppStrings.GET_KEYWORD_WEBSITE_APP_API_DATA)
    var GOAL_SETTING_CURRENT_DATA by stringSharedPref(AppStrings.GOAL_SETTING_CURRENT_DATA)
    var IS_SUBSCRIBE_TO_NEWSLETTER by booleanSharedPref(AppStrings.IS_SUBSCRIBE_TO_NEWSLETTER)
    var IS_BLOCK_ONE_DAY_DIALOG_SHOW by booleanSharedPref(AppStrings.IS_BLOCK_ONE_DAY_DIALOG_SHOW)
    val FRIEND_REQUEST_IDS by stringSetSharedPref(AppStrings.FRIEND_REQUEST_IDS)
    var IS_FIRST_TIME_LONG_SENTENCE_SET by booleanSharedPref(AppStrings.IS_FIRST_TIME_LONG_SENTENCE_SET)
    var ONBOARDING_QUESTION_ANS_DATA by stringSharedPref(AppStrings.ONBOARDING_QUESTION_ANS_DATA)
    var IS_QUIZ_COMPLETED by booleanSharedPref(AppStrings.IS_QUIZ_COMPLETED)
    var INTRO_PURCHASE_OFFER_START_TIMER by longSharedPref(AppStrings.INTRO_PURCHASE_OFFER_START_TIMER)
    var INTRO_PURCHASE_SECOND_OFFER_START_TIMER by longSharedPref(AppStrings.INTRO_PURCHASE_SECOND_OFFER_START_TIMER)

    companion object {
        // @Volatile makes the assignment inside the lock visible to threads reading INSTANCE
        // outside it, so they don't see null again and enter the lock without need.
        @Volatile
        private var INSTANCE: TorleLioAppSharePref? = null
        // The first check runs without the lock, so calls after setup never contend for it. The
        // second check inside synchronized stops two threads that both saw null from each building
        // an instance. Both return the same object.
        fun getInstance(): TorleLioAppSharePref = INSTANCE ?: synchronized(this) {
            // The instance is stored through also before it is returned, so later callers get this
            // same object. The constructor is private, so this is the only way to get one.
            INSTANCE ?: TorleLioAppSharePref().also { INSTANCE = it }
        }
    }

}
