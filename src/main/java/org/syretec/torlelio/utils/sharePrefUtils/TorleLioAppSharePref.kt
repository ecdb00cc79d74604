/*
 * Persists the app's settings, feature switches, counters, timestamps and cached server payloads
 * in one SharedPreferences file through Kotpref property delegates, so reading a property loads
 * the value under its short storage key and assigning one writes it back. The object is a
 * process-wide singleton, so a value written by one component is what every other component reads
 * next. Kotpref must be initialised with a Context before any property here is touched. String-set
 * properties are vals whose returned sets are changed in place, two methods pass change listeners
 * through to the underlying file, and one method derives the two subscription flags from the
 * stored plan name.
 */
package org.syretec.torlelio.utils.sharePrefUtils

import android.content.SharedPreferences
import com.chibatching.kotpref.KotprefModel
import org.syretec.torlelio.R


import androidx.annotation.Keep

/**
 * Stops code shrinking from removing or renaming this object and its members in release builds.
 */
@Keep
object TorleLioAppSharePref : KotprefModel() {

    /**
     * Names the preferences file that every property below reads and writes; changing it points
     * all of them at a different file, so each one reads its default until it is written again.
     */
    override val kotprefName: String = "TorleLio"

    // Setting Varible
    var SHERD_PREF_VERSION by intPref(default = 0, key = "vs", commitByDefault = false)
    /**
     * This form omits commitByDefault, so its write mode follows the model-wide default rather
     * than the explicit false given to most properties here; the same holds for every other
     * two-argument delegate in this object.
     */
    var EMAIL_LIMITER by intPref(0, "ID")
    /**
     * One of the few flags here that defaults to true, so a fresh install treats it as on until
     * something stores false.
     */
    var EMAIL_LIMITER_WORKER by booleanPref(true, "IDF")
    var CHANGE_EMAIL by booleanPref(default = false, key = "EVF", commitByDefault = false)
    var CHANGE_EMAIL_ACTIVATE_CODE by stringPref("", "VF")
    var DEVICE_COUNRTY_CODE by stringPref("", "device")
    var ASK_ACCESS_CODE by booleanPref(default = false, key = "AA1", commitByDefault = false)
    var ASK_ACCESS_CODE_BLOCK by booleanPref(default = false, key = "AA2", commitByDefault = false)
    var ACCESS_DIALOG_ON by booleanPref(default = false, key = "AA3", commitByDefault = false)

    var DEFAULT_BROWSER by stringPref("", "DE")
    var BLOCK_ADULT by booleanPref(default = false, key = "AAD1", commitByDefault = false)
    /**
     * The default of -1 lets a reader tell a count that was never written from a stored zero.
     */
    var BLOCK_COUNT by intPref(-1, "CUN1", false)
    var BLOCK_SETTING_COUNT by intPref(0, "SET1", false) // open block setting count

    var BIND_ADMIN by booleanPref(default = false, key = "ADD1", commitByDefault = false)
    var SS_PREVENT_SERVICE_SWITCH_ON by
        booleanPref(default = false, key = "SS1", commitByDefault = false)
    var NEW_INSTALLED_APP_BLOCK_SWITCH_ON by
        booleanPref(default = false, key = "NIA", commitByDefault = false)
    var SS_PREVENT_IMAGE_VIDEO_SWITCH_ON by
        booleanPref(default = false, key = "SS2", commitByDefault = false)
    /**
     * SUB_STATUS and SUB_STATUS_LITE are the two flags that
     * updateCurrentUserLocallyForPremiumAccount sets from GOOGLE_PURCHASED_PLAN_NAME.
     */
    var SUB_STATUS by booleanPref(false, "ST")
    var SUB_STATUS_LITE by booleanPref(false, "STL")
    var SWITCH_SELECTED_FOR_PREMIUM_LITE by
        intPref(default = -1, key = "SSW", commitByDefault = false)
    /**
     * Stored as a long despite the boolean-style name; like the other longPref fields with a 0L
     * default, it reads 0 until it is first written.
     */
    var IS_BLOCK_WD_SHOW by longPref(0L, "WB1", false)
    var IS_BLOCK_WD_SHOW_PW by longPref(0L, "WB2", false)
    var ONE_TIME_STATUS by booleanPref(false, "OST", false)
    var CHANGE_EMAIL_TIME by longPref(0L, "CET", false)
    var FEEDBACK_GIVEN by booleanPref(default = false, key = "FEB", commitByDefault = false)
    var NEW_USER by booleanPref(default = false, key = "NU1", commitByDefault = false)
    var BLOCK_KEYWORD by stringPref("", "W3")
    /**
     * Starts at -1 rather than the 0 used by the other timestamps, so an unset value and a stored
     * 0 stay distinguishable.
     */
    var ACCESSIBILITY_TIME_STAMP by longPref(-1L, "AT", false)
    var TIME_SERVICE_CHECKER by stringPref("", "TSC")
    var IS_UNSUPPORETED_BORSER_BLOCK_ON by
        booleanPref(default = false, key = "USB1", commitByDefault = false)
    var IS_CHILD_SHOW_ARTICAL_BUTTON_ON by
        booleanPref(default = false, key = "CH01", commitByDefault = false)
    var IS_VPN_SWITCH_ON by booleanPref(default = false, key = "VPN1", commitByDefault = false)
    var IS_VPN_SERVICE_ACTIVE by booleanPref(default = false, key = "VPN2", commitByDefault = false)
    /**
     * Defaults to 1 rather than 0, so an unset mode reads as 1.
     */
    var VPN_CONNECT_MODE by intPref(1, "VPNM", false)

    var VPN_NOTIFICATION_CUSTOM_MESSAGE by stringPref("", "VPNC")

    var USERMAIL_SECRET by stringPref("", "key1")
    var USERPASSWORD_SECRET by stringPref("", "key2")
    var USERNAME_SECRET by stringPref("", "key3")
    var FRIENDEMAIL_SECRET by stringPref("", "key4")

    var IS_APP_FOR_CHILD by booleanPref(default = false, key = "key5", commitByDefault = false)
    var IS_APP_FOR_SELF by booleanPref(default = false, key = "key6", commitByDefault = false)
    var IS_APP_FOR_PARENT by booleanPref(default = false, key = "key7", commitByDefault = false)
    var PC_PINCODE_SECRET by stringPref("", "key8")
    var PC_USERMAIL_SECRET by stringPref("", "key9")
    var IS_APP_CRASH by booleanPref(default = false, key = "key10", commitByDefault = false)

    var MY_FCM_TOKEN by stringPref("", "key11")

    // Daily Block Window Limit
    var BLOCK_WINDOW_DAILY_LIMIT_DATA by stringPref(key = "U122", commitByDefault = false)

    // VPN
    val VPN_DISALLOW_APP_LIST by stringSetPref(key = "key12") { mutableSetOf() }

    // Firebase
    val PARENT_FCM_TOKEN by stringSetPref(key = "fcm1") { mutableSetOf() }
    var FIREBASE_TOKEN_PUSH_ID by stringPref("", "push11")
    /**
     * String-set properties are vals because the delegate returns a mutable set; adding or
     * removing elements writes the changed set back to storage, and the lambda only supplies an
     * empty set when nothing is stored under the key.
     */
    val CHILD_FCM_TOKEN by stringSetPref(key = "fcm2") { mutableSetOf() }
    val SELF_FCM_TOKEN by stringSetPref(key = "fcm3") { mutableSetOf() }


    /**
     * Values are found by key, not by property name, so renaming a property keeps its data, but
     * changing a key string such as "refkey" makes the property read its default and leaves the
     * old value unreachable.
     */
    var IS_NEW_USER_SIGN_IN_FOR_REFER_EARN by booleanPref(default = false, key = "refkey", commitByDefault = false)

    var REFERRAL_SENDER_UID by stringPref("", "refkey1")
    var REFERRAL_SENDER_NAME by stringPref("", "refkey2")
    var REFERRAL_SENDER_FCM_TOKEN by stringPref("", "refkey3")
    /**
     * Held as a long, unlike the string-valued plan fields nearby; it reads 0 before anything is
     * stored.
     */
    var PREMIUM_SUB_EXPIRE_DATE by longPref(0L, "sub1", false)

    var IS_DEFAULT_BROWSER_SKIP_OR_SET by
        booleanPref(default = false, key = "torlelio1", commitByDefault = false)

    var PREMIUM_PLAN_SUB_NAME_STATUS by stringPref("", "sub2")

    var PANIC_BUTTON_STATUS by booleanPref(false, "sub3")
    var PANIC_BUTTON_TIMER_START_TIME by longPref(0L, "sub4", false)
    var ONE_DAY_FREE_ACCESS_END_TIME by longPref(0L, "sub5", false)
    var IS_NEW_USER_FROM_FIREBASE by
        booleanPref(default = false, key = "sub6", commitByDefault = false)

    var IS_NEW_USER_FROM_FIREBASE_FOR_ONE_DAY_FREE by
            booleanPref(default = false, key = "sub7", commitByDefault = false)

    var ONE_DAY_FREE_PREMIUM_START_TIME by longPref(0L, "sub8", false)
    var MOBILE_COUNRTY_CODE by stringPref("", "sub9")
    var BLOCK_FB_KEYWORD by stringPref("", "FBW")
    var BLOCK_FB_KEYWORD_DOMAINS by stringPref("", "FBWD")
    var PHONE_LANGUAGE by stringPref("", "sub10")
    /**
     * A plain Int counter; a caller that increments it reads the current value, adds one and
     * assigns the result, so two writers racing on it can lose an increment.
     */
    var MAIN_ACTIVITY_OPEN_COUNT by
        intPref(0, "mainact1", false)

    var TODAY_DATE_FOR_WORKMANAGER by stringPref("", "worker")
    var GENERATE_ACCESS_CODE_CLICK_COUNT by intPref(0, "ga1", false)
    var ACP_SET_EMAIL_VERIFICATION_COUNT by intPref(0, "ga2", false)
    var ACP_SET_EMAIL_VERIFICATION_TIME by longPref(0L, "ga3", false)
    val DB_WHITE_LIST_APPS by stringSetPref(key = "whit2") { mutableSetOf() }
    val DEFAULT_WHITE_LIST_APPS by stringSetPref(key = "whit3") { mutableSetOf() }
    val BLOCK_LIST_APPS by stringSetPref(key = "whit4") { mutableSetOf() }


    var WHITE_LIST_KEYWORD_WEBSITE by stringPref("", "whit5")
    var BLOCK_LIST_KEYWORD_WEBSITE by stringPref("", "whit6")
    var WHITE_ONLY_USER_KEYWORD by stringPref("", "whit7")
    var BLOCK_ONLY_USER_KEYWORD by stringPref("", "whit8")
    var WHITE_ONLY_USER_WEBSITE by stringPref("", "whit9")
    var BLOCK_ONLY_USER_WEBSITE by stringPref("", "whit10")
    val BLOCK_LIST_NEW_INSTALL_APP by stringSetPref(key = "block1") { mutableSetOf() }

    var FIRST_TIME_PREMIUM_USED_TIME_STEMP by longPref(0L, "pre1", false)
    var IS_FIRST_TIME_PREMIUM_UPLOAD_TO_FB by
        booleanPref(default = false, key = "pre2", commitByDefault = false)
    var IS_FIRST_TIME_PREMIUM_ACTICE by booleanPref(default = false, key = "pre3", commitByDefault = false)
    /**
     * Also defaults to -1, so a stored 0 and a value that was never set are different readings.
     */
    var RENDOM_NUMBER_FOR_PRICE_DISPLAY by intPref(-1, "AB1", false)

    /**
     * Coins are kept as an Int, so the total must stay within Int range.
     */
    var TOTAL_EARN_COIN by intPref(0, "coin1", false)
    // List<DeletedTorleLioItem>
    val TORLELIO_DELETED_IDS by stringSetPref(key = "delete1") { mutableSetOf() }
    var IS_USER_OPEN_SPLASH_SECOND_TIME by
        booleanPref(default = false, key = "splash1", commitByDefault = false)
    var MOBILE_COMPANY_NAME by
        stringPref("", "sub11")

    var FACTORY_RESET_EMAIL_SENT_STATUS by
        booleanPref(false, "factory") // EmailSentStatus

    var HELP_ME_SELECTED_TIME by intPref(0, "sub12", false)

    var PREMIUM_PRICE_ONE_MONTH by stringPref("", "prime10")
    var PREMIUM_PRICE_SIX_MONTH by stringPref("", "prime11")
    var PREMIUM_PRICE_TWELE_MONTH by stringPref("", "prime12")

    var IS_NO_VPN_SAFE_SEARCH_ON by
        booleanPref(default = false, key = "vpn3", commitByDefault = false)

    var CHAT_USERNAME by stringPref("", "chat11")
    var CHAT_OTO_CONNECTION_THREAD_ID by stringPref("", "chat12")
    var CHAT_OTO_CONNECTION_THREAD_ROLE by stringPref("", "chat13")
    var CHAT_OTO_OTHER_USER_DATA by stringPref("", "chat14")
    var CHAT_OTO_CHAT_START_TIME by longPref(0L, "chat15", false)
    val CHAT_OTO_OTHER_ROLE_MESSAGE_ID_LIST by stringSetPref(key = "chat16") { mutableSetOf() }

    var DISPLAY_FACEBOOK_AD_COUNT by intPref(0, "ads1", false)
    var DISPLAY_TORLELIO_AD_COUNT by intPref(0, "ads2", false)

    var CHAT_DISCAIMER_ONE_TIME_DIALOG_COUNT by
        intPref(0, "chat23", false)

    var DEVICE_INFO_PUSH_ID by
        stringPref("", "chat24") // use for store device info prerencses realtime database key

    var DEVICE_INFO_PUSH_ID_NEW_DB by
        stringPref("", "chat25") // use for store device info prerencses new firebase Firestore database key

    var SUB_STATUS_DATA by
        stringPref("", "chat27")

    /**
     * Each element is one string in the roomId#myRole#muteUntilMillis layout described below, so
     * changing a room's mute time means removing its old string and adding a new one; a set cannot
     * hold two identical strings.
     */
    val CHAT_GROUP_MUTE_TIME by stringSetPref(key = "chat41") { mutableSetOf() }

    // CHAT_GROUP_MUTE_TIME
    // List of "roomId#myRole#muteUntilMillis"

    val CHAT_GROUP_INACTIVE_TIME by stringSetPref(key = "chat42") { mutableSetOf() } //Self InactiveTrackerModel

    var LAST_CHAT_REQUEST_NOTIFICATION_TIME by longPref(0L, "chat65", false)

    val CHAT_GROUP_WAIT_TIME_SET_ROOM_IDS by stringSetPref(key = "chat66") { mutableSetOf() }
    var START_TIME_BLOCK_ADULT_SWITCH_ON by longPref(0L, "ADP1", false)
    var UPDATE_DATE_BLOCK_ADULT_SWITCH_ON by longPref(0L, "ADP2", false)


    /**
     * The default of 2 selects the entry that the table beside it maps to 15.
     */
    var SWITCH_ON_DAYS_DISPLAY_TITLE_INDEX by intPref(2, "ADP3", false) //OFF 1 =>0 2 => 15 3 => 30 4 =>60 5 =>90 6 =>120 7 => 365
    var REDIRECT_CUSTOM_URL by stringPref("", "REDCURL")
    var BLOCK_WINDOW_CUSTOM_MESSAGE by stringPref("", "CMD1")

    /**
     * Starts at 30, so a fresh install reads 30 remaining attempts before any attempt is recorded.
     */
    var ACCESS_CODE_ATTEMPT_LEFT_COUNT by intPref(30, "ALC", false)
    val USER_REPORT_SITES_LIST by stringSetPref(key = "UR1") { mutableSetOf() }

    /**
     * Stores a color resource id, not a color value, so a reader resolves it through resources
     * before use; unset, it reads R.color.grey_color.
     */
    var SELECTED_DONATE_STAR_COLOR by intPref(R.color.grey_color, "STAR1")

    // after selection donate plan

    val DONATE_PURCHASED_PLAN by stringSetPref(key = "DG1") { mutableSetOf() }
    var GOOGLE_PURCHASED_SUBSCRIPTION_TOKEN by stringPref("", "SPT1") // for the validation of the subscription plan
    var GOOGLE_PURCHASED_PLAN_NAME by stringPref("", "SPT2") // check which plan is  purchsed

    var GOOGLE_PREIMUM_PALAN_PURCHASED_ORDER_ID by stringPref("", "GP1")


    /**
     * A fresh install reads false, so the daily report switch starts off until it is set.
     */
    var SEND_REPORT_SWITCH_STATUS by booleanPref(false, "SRS") //WebsiteReportStatus

    val GROUP_CHAT_ACTIVE_ROOM_LIST by stringSetPref(key = "GPC1") { mutableSetOf() }

    var PATTERN_LOCK_PASSWORD by stringPref("", "PT1")


    /**
     * Defaults to true, so a fresh install counts as eligible until false is stored.
     */
    var  ELIGIBAL_FOR_STREAK_DATE_SET by booleanPref(true, "SDT1")


    var MAIN_SCREEN_BANNER_SHOW_COUNT by intPref(0, "Admo1", false)
    var MAIN_SCREEN_IRON_SOURCE_BANNER_AD_SHOW_COUNT by intPref(0, "Admo2", false)


    var AD_VISIBILITY_TORLELIO by stringPref("", "AdB1")


    val COMPLETED_COURSE_VIDEO_ID_DATA by stringSetPref(key = "VD1") { mutableSetOf() }

    val MAIN_SCREEN_MOTIVATION_CONTENT_VIDEO by stringSetPref(key = "MT1") { mutableSetOf() }
    var MAIN_SCREEN_MOTIVATION_CONTENT_VIDEO_WATCH_INDEX by intPref(0, "MT2", false)


    var MAIN_SCREEN_MOTIVATION_CONTENT_VIDEO_WATCH_TIME_STAMP by longPref(0L, "MT3", false)


    var TIPS_OF_THE_DAY_VIDEO_URL by stringPref("", "TD1")
    val STICKER_PURCHASED_PLAN by stringSetPref(key = "STK1") { mutableSetOf() }

    var ALARM_SERVICE by stringPref("", "ALS1")

    var CANCEL_SUBSCRIPTION_REASON by stringPref(key = "REAS12", commitByDefault = false)

    val STICKER_PURCHASED_PLAN_TOKENS by stringSetPref(key = "STK2") { mutableSetOf() }

    var FIRST_TIME_NEW_USER_OPEN_APP_TIME_STEMP by longPref(0L, "FTNU1", false)


    /**
     * Held as an Int while other date-like fields here are longs or strings, so any value written
     * must fit in Int range.
     */
    var SURVEY_SUBMIT_DATE by intPref(0, "SURV22")

    var ONE_DAY_BIND_ADMIN by booleanPref(default = false, key = "ONBDAY", commitByDefault = false)
    /**
     * Purchased hours are kept as Ints in two separate keys, one for the one-day option and one
     * for the one-month option.
     */
    var ONE_DAY_BIND_ADMIN_PURCHES_HOURS by intPref(0, "ONBDYP", false)
    var ONE_MONTH_BIND_ADMIN_PURCHES_HOURS by intPref(0, "ONBMTP", false)
    var IS_FRIENDEMAIL_UNSUBSCRIBE by booleanPref(default = false, key = "UNSUBS1", commitByDefault = false)


    var SEND_REPORT_SET_EMAIL_VERIFICATION_COUNT by intPref(0, "SRPV1", false)
    var SEND_REPORT_EMAIL_VERIFICATION_TIME by longPref(0L, "SRPV2", false)

    /**
     * Kept as an Int status rather than a boolean, default 0; it uses the two-argument form, so
     * its write mode follows the model-wide default.
     */
    var AC_CHANAGE_REQUEST_STATUS by intPref(0, "ACR1")

    /**
     * BLOCK_ME_EMERGENCY_END_TIME and its used count are separate keys; writing one does not
     * change the other.
     */
    var BLOCK_ME_EMERGENCY_END_TIME by longPref(0L, "BME1", false)
    var BLOCK_ME_EMERGENCY_END_TIME_USED_COUNT by intPref(0, "BME2", false)


    var STRAEK_REWARD_DISPLAY_NOTIFICAITON_TIME_STEMP by longPref(0L, "STRAK1", false)

    val STRAEK_STARTDATES_FROM_FB by stringSetPref(key = "STR_CLOUD") { mutableSetOf() }
    /**
     * Like every stringSetPref here, duplicate strings collapse into one element, so entries that
     * should be counted separately need distinct text.
     */
    val NOTIFICATION_COUNT_LIST by stringSetPref(key = "PREF_NOTIFICATION_COUNT") { mutableSetOf() }
    var FEED_SECRET_KEY by stringPref("", "FEED_SECRET")


    val ARTICLE_READ_COUNT by stringSetPref(key = "ARTILE_READ") { mutableSetOf() }

    var BLOCK_NOTIFICATION_AREA_SW_STATUS by booleanPref(false, "BNA1") //NotificationBlockStatus


    /**
     * Declared without a default, so an unset value reads whatever the string delegate falls back
     * to.
     */
    var BLOCK_SELECTED_NOTIFICATION_SW_STATUS by stringPref(key = "BNA2", commitByDefault = false) // list of String type -> Set -> String

    var ANONYMOUS_LOGIN_PURCHASE_DATA by stringPref("", "Anoy1")

    var REFERRAL_SENDER_DATA by stringPref("", "REFER_SENDER")

    var PU_PURCHES_REMINDER_BW_SHOW_TIME by longPref(0L, "PBW1", false)

    var IS_APP_FLYER_PURCHES_EVENT_LOG by booleanPref(default = false, key = "PBW2", commitByDefault = false)
    var IS_APP_FLYER_START_TRIAL_EVENT_LOG by booleanPref(default = false, key = "PBW3", commitByDefault = false)

    var IS_BROWSER_SERVAY_GIVEN by booleanPref(default = false, key = "IBS1", commitByDefault = false)


    var BLOCK_UNSUPPORTED_BROWSER_REMINDER_BW_SHOW_TIME by longPref(0L, "BUB1", false)

    var IS_BW_SCROLL_DOWN_HINT_NEED_TO_SHOW by booleanPref(default = false, key = "BW_SC1", commitByDefault = false)

    var BW_EXP_TWO_VIEW_LOAD_DATA_IDENTIFIER by booleanPref(default = false, key = "BW_SC2", commitByDefault = false) // if load test future that value is true otherwise false

    var BLOCK_ME_SCHEDULE_SWITCH_ON by booleanPref(default = false, key = "BM55", commitByDefault = false)

    val USER_INSTALLED_APP_LIST by stringSetPref(key = "USER_INSTALLED_APP") { mutableSetOf() }

    var USER_UNREAD_NOTIFICATION_COUNT by intPref(0, "UC1", false)

    var ACCOUNTABILITY_PARTNER_USE_APP_TYPE by intPref(0, "AP1", false)

    /**
     * Defaults to true, and the third positional argument is commitByDefault, passed as false.
     */
    var SWITCH_MOTIVATION_CONTENT_NOTIFICATION by booleanPref(true, "MD1", false)

    var USER_SEGMENT_INTRO_SURVEY by stringPref("", "US1")

    var USER_SEGMENT_INTRO_SURVEY_FREE_TEXT by stringPref("", "US2")

    var IS_USER_POST_IN_FEED by booleanPref(false, "US3", false)

    var IS_USER_SHOW_SUPPORTED_BROWSER_DIALOG by booleanPref(false, "US4", false)


    var CREATE_STRIPE_CUSTOMER_PORTAL_NEW_URL by stringPref("", "CNU1")


    /**
     * ACCESSIBILITY_NOT_WORK_TWELVE_NOTIFICATION_SEND_TIMESTAMP uses the one-character key "A1",
     * which must not collide with any other key in this file, since two properties sharing a key
     * would read and overwrite the same stored value.
     */
    var ACCESSIBILITY_NOT_WORK_TWELVE_NOTIFICATION_SEND_TIMESTAMP by longPref(0L, "A1", false)


    var PRICING_SLOT_ANNUAL_PREMIUM by stringPref("", "A2")

    var BW_PREMIUM_EXP_PLAN_INDEX by intPref(0, "PI1", false)

    var BW_PREMIUM_EXP_PLAN_MAX_INDEX by intPref(0, "PI2", false)

    var BW_PREMIUM_EXP_PLAN_SHOW_TIME by longPref(0L, "PI3", false)


    var ACCESSIBILITY_PARTNER_OWN_FLOW_PREFERENCE by stringPref("", "AP2")


    /**
     * Defaults to false, so a fresh install reads it as not yet set.
     */
    var IS_REVENUECAT_PURCHASE_SYNC by booleanPref(false, "RC1", false)



    var FIREBASE_AUTH_ID_TOKEN by stringPref("", "RC2")

    var APP_INSTALL_SOURCE_NAME by stringPref("", "RC3")


    var FEED_USED_DURATION_IN_SECONDS by intPref(0, "RF1", false)
    var FEED_USED_DATE by stringPref("", "RF2")

    var IN_APP_BROWSER_BLOCKING_SWITCH_STATUS by booleanPref(false, "IAB1", false)


    var GET_ANDROID_USER_API_DATA by stringPref("", "AU1")
    /**
     * Unlike the short keys elsewhere, this key is the full property name in lower case; it still
     * acts only as a storage key.
     */
    var GET_KEYWORD_WEBSITE_APP_API_DATA by stringPref("", "get_keyword_website_app_api_data")

    var GOAL_SETTING_CURRENT_DATA by stringPref("", "GO1")
    var IS_SUBSCRIBE_TO_NEWSLETTER by booleanPref(false, "BO1", false)

    var IS_BLOCK_ONE_DAY_DIALOG_SHOW by booleanPref(false, "BO2", false)

    /**
     * Holds ids as plain strings; an id added twice is kept once.
     */
    val FRIEND_REQUEST_IDS by stringSetPref(key = "BO3") { mutableSetOf() }

    var IS_FIRST_TIME_LONG_SENTENCE_SET by booleanPref(false, "BO9", false)

    var ONBOARDING_QUESTION_ANS_DATA by stringPref("", "BO4")

    var IS_QUIZ_COMPLETED by booleanPref(false, "BO5", false)

    var INTRO_PURCHASE_OFFER_START_TIMER by longPref(0L, "BO6", false)

    var INTRO_PURCHASE_SECOND_OFFER_START_TIMER by longPref(0L, "BO7", false)

    /**
     * Defaults to false, so a fresh install reads it as off until true is stored.
     */
    var ENABLE_ONLINE_BLOCKING by booleanPref(false, "BO8", false)

    /**
     * Listeners see every write to the TorleLio preferences file, keyed by the storage keys above.
     */
    fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        // Registration goes straight to the preferences file, so the callback gets the storage key
        // such as "SS1", not the property name; SharedPreferences keeps only a weak reference to
        // the listener, so the caller must hold its own reference or callbacks can stop.
        preferences.registerOnSharedPreferenceChangeListener(listener)
    }

    /**
     * Removal matches the listener object that was registered, so pass that same instance; a new
     * object doing the same work is not removed.
     */
    fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }

    /**
     * Marks the signed-in account as premium on this device right after a completed purchase,
     * before the next status sync from the backend confirms or clears it.
     */
    fun updateCurrentUserLocallyForPremiumAccount() {
        // contains makes this a substring test: a plan name such as "premium_lite_monthly_v2" goes
        // to the lite branch, while any name without that text, including the unset value, goes to
        // the else branch and marks full premium.
        if (GOOGLE_PURCHASED_PLAN_NAME.contains("premium_lite_monthly")) {
            // Only the lite flag is set here; SUB_STATUS keeps whatever value it already had.
            SUB_STATUS_LITE = true
        } else {
            // The full flag is set and the lite flag cleared, so after this branch SUB_STATUS
            // reads true and SUB_STATUS_LITE reads false.
            SUB_STATUS = true
            SUB_STATUS_LITE = false
        }
    }

}
