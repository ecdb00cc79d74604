/*
 * Gathers typed preference entries into one Kotlin singleton that extends SharedPrefBase. Each
 * private field builds a value holder from a string key literal, usually followed by a second
 * value such as false, 0, -1 or an empty string, and a public getter exposes each holder. Every
 * getter takes the same path: it calls the holder's c with this object and one delegatedProperties
 * entry chosen by a hard-coded index, then returns the result as Boolean, Int, Long, String or
 * Set<String>. Since this is an object declaration, all callers share the same holders, built once
 * when the object is first initialised. No setters are declared here.
 */
package org.syretec.torlelio.utils.sharePrefUtils

import androidx.annotation.Keep
import app.compose.callbacks.ValueFactory
import app.compose.callbacks.ValueWriter
import prefs.SharedPrefBase

@Keep
object TorleLioAppSharePref : SharedPrefBase() {
    /**
     * Fields are initialised once, in declaration order, when the object is first used. The first
     * argument is always the key literal, passed exactly as written. The second is passed as is,
     * so CHANGE_EMAIL gets false while ASK_ACCESS_CODE, declared next, gets true.
     */
    private val CHANGE_EMAIL_delegate = ValueWriter.BooleanValue("CHANGE_EMAIL" , false)
    private val ASK_ACCESS_CODE_delegate = ValueWriter.BooleanValue("ASK_ACCESS_CODE" , true)
    private val ASK_ACCESS_CODE_BLOCK_delegate = ValueWriter.BooleanValue("ASK_ACCESS_CODE_BLOCK" , false)
    private val ACCESS_DIALOG_ON_delegate = ValueWriter.BooleanValue("ACCESS_DIALOG_ON" , true)
    /**
     * BLOCK_ADULT adds a third argument, true. Thirteen fields pass that extra true: the scalar
     * entries declared on this line and at BLOCK_COUNT, BLOCK_KEYWORD, both
     * ACP_SET_EMAIL_VERIFICATION entries, the three keyword and website strings,
     * BLOCK_ME_SCHEDULE_SWITCH_ON and the three BW_PREMIUM_EXP_PLAN entries, plus the
     * torlelio_deleted_ids set. A new entry meant to match them needs it too.
     */
    private val BLOCK_ADULT_delegate = ValueWriter.BooleanValue("BLOCK_ADULT" , false , true)
    private val BLOCK_COUNT_delegate = ValueWriter.IntValue("BLOCK_COUNT" , 0 , true)
    private val BLOCK_SETTING_COUNT_delegate = ValueWriter.IntValue("BLOCK_SETTING_COUNT" , 0)
    /**
     * BIND_ADMIN is the only BooleanValue built from its key alone, so any value it carries beyond
     * the key is settled inside BooleanValue rather than here.
     */
    private val BIND_ADMIN_delegate = ValueWriter.BooleanValue("BIND_ADMIN")
    private val BLOCK_KEYWORD_delegate = ValueWriter.BooleanValue("BLOCK_KEYWORD" , false , true)
    /**
     * LongValue holders here pass either 0 or -1 as their second argument; only
     * ACCESSIBILITY_NOT_WORK_TWELVE_NOTIFICATION_SEND_TIMESTAMP uses -1.
     */
    private val ACCESSIBILITY_TIME_STAMP_delegate = ValueWriter.LongValue("ACCESSIBILITY_TIME_STAMP" , 0)
    /**
     * Every StringValue in this object passes an empty string as its second argument. The three
     * user keyword and website entries also pass the extra true.
     */
    private val BLOCK_WINDOW_DAILY_LIMIT_DATA_delegate = ValueWriter.StringValue("BLOCK_WINDOW_DAILY_LIMIT_DATA" , "")
    private val BLOCK_FB_KEYWORD_delegate = ValueWriter.StringValue("BLOCK_FB_KEYWORD" , "")
    private val BLOCK_FB_KEYWORD_DOMAINS_delegate = ValueWriter.StringValue("BLOCK_FB_KEYWORD_DOMAINS" , "")
    private val ACP_SET_EMAIL_VERIFICATION_COUNT_delegate = ValueWriter.IntValue("ACP_SET_EMAIL_VERIFICATION_COUNT" , 0 , true)
    private val ACP_SET_EMAIL_VERIFICATION_TIME_delegate = ValueWriter.LongValue("ACP_SET_EMAIL_VERIFICATION_TIME" , 0 , true)
    /**
     * String sets are built through ValueFactory.mkStringSet rather than a ValueWriter
     * constructor. This one, block_list_new_install_app and ARTICLE_READ_COUNT pass only the key.
     */
    private val BLOCK_LIST_APPS_delegate = ValueFactory.mkStringSet("BLOCK_LIST_APPS")
    private val BLOCK_LIST_KEYWORD_WEBSITE_delegate = ValueWriter.StringValue("BLOCK_LIST_KEYWORD_WEBSITE" , "" , true)
    private val BLOCK_ONLY_USER_KEYWORD_delegate = ValueWriter.StringValue("BLOCK_ONLY_USER_KEYWORD" , "" , true)
    private val BLOCK_ONLY_USER_WEBSITE_delegate = ValueWriter.StringValue("BLOCK_ONLY_USER_WEBSITE" , "" , true)
    /**
     * This key is lowercase, unlike the field and getter names, and is passed as written. Renaming
     * the field or getter leaves the string untouched, and editing the string is a separate
     * change.
     */
    private val BLOCK_LIST_NEW_INSTALL_APP_delegate = ValueFactory.mkStringSet("block_list_new_install_app")
    /**
     * This is the only mkStringSet call with extra arguments: an emptyMap() and a trailing true,
     * the same true flag that the scalar entries above carry.
     */
    private val TORLELIO_DELETED_IDS_delegate = ValueFactory.mkStringSet("torlelio_deleted_ids" , emptyMap() , true)
    private val CHAT_USERNAME_delegate = ValueWriter.StringValue("CHAT_USERNAME" , "")
    private val BLOCK_WINDOW_CUSTOM_MESSAGE_delegate = ValueWriter.StringValue("BLOCK_WINDOW_CUSTOM_MESSAGE" , "")
    /**
     * ACCESS_CODE_ATTEMPT_LEFT_COUNT is the only IntValue given a positive second argument, 5.
     * Every other IntValue here passes 0 or -1.
     */
    private val ACCESS_CODE_ATTEMPT_LEFT_COUNT_delegate = ValueWriter.IntValue("ACCESS_CODE_ATTEMPT_LEFT_COUNT" , 5)
    private val AD_VISIBILITY_TORLELIO_delegate = ValueWriter.BooleanValue("AD_VISIBILITY_TORLELIO" , false)
    private val ALARM_SERVICE_delegate = ValueWriter.BooleanValue("ALARM_SERVICE" , false)
    /**
     * CANCEL_SUBSCRIPTION_REASON passes -1 rather than 0. So do
     * BW_EXP_TWO_VIEW_LOAD_DATA_IDENTIFIER and ACCOUNTABILITY_PARTNER_USE_APP_TYPE, which keeps 0
     * apart from the value given at construction for these three.
     */
    private val CANCEL_SUBSCRIPTION_REASON_delegate = ValueWriter.IntValue("CANCEL_SUBSCRIPTION_REASON" , -1)
    private val AC_CHANAGE_REQUEST_STATUS_delegate = ValueWriter.IntValue("AC_CHANAGE_REQUEST_STATUS" , 0)
    private val BLOCK_ME_EMERGENCY_END_TIME_delegate = ValueWriter.LongValue("BLOCK_ME_EMERGENCY_END_TIME" , 0)
    private val BLOCK_ME_EMERGENCY_END_TIME_USED_COUNT_delegate = ValueWriter.IntValue("BLOCK_ME_EMERGENCY_END_TIME_USED_COUNT" , 0)
    private val ARTICLE_READ_COUNT_delegate = ValueFactory.mkStringSet("ARTICLE_READ_COUNT")
    private val BLOCK_NOTIFICATION_AREA_SW_STATUS_delegate = ValueWriter.BooleanValue("BLOCK_NOTIFICATION_AREA_SW_STATUS" , false)
    private val BLOCK_SELECTED_NOTIFICATION_SW_STATUS_delegate = ValueWriter.BooleanValue("BLOCK_SELECTED_NOTIFICATION_SW_STATUS" , false)
    private val ANONYMOUS_LOGIN_PURCHASE_DATA_delegate = ValueWriter.StringValue("ANONYMOUS_LOGIN_PURCHASE_DATA" , "")
    private val BLOCK_UNSUPPORTED_BROWSER_REMINDER_BW_SHOW_TIME_delegate = ValueWriter.LongValue("BLOCK_UNSUPPORTED_BROWSER_REMINDER_BW_SHOW_TIME" , 0)
    private val BW_EXP_TWO_VIEW_LOAD_DATA_IDENTIFIER_delegate = ValueWriter.IntValue("BW_EXP_TWO_VIEW_LOAD_DATA_IDENTIFIER" , -1)
    /**
     * This is the only entry that passes true in both places: a true second argument together with
     * the extra true flag.
     */
    private val BLOCK_ME_SCHEDULE_SWITCH_ON_delegate = ValueWriter.BooleanValue("BLOCK_ME_SCHEDULE_SWITCH_ON" , true , true)
    private val ACCOUNTABILITY_PARTNER_USE_APP_TYPE_delegate = ValueWriter.IntValue("ACCOUNTABILITY_PARTNER_USE_APP_TYPE" , -1)
    private val ACCESSIBILITY_NOT_WORK_TWELVE_NOTIFICATION_SEND_TIMESTAMP_delegate = ValueWriter.LongValue("ACCESSIBILITY_NOT_WORK_TWELVE_NOTIFICATION_SEND_TIMESTAMP" , -1)
    private val BW_PREMIUM_EXP_PLAN_INDEX_delegate = ValueWriter.IntValue("BW_PREMIUM_EXP_PLAN_INDEX" , 0 , true)
    private val BW_PREMIUM_EXP_PLAN_MAX_INDEX_delegate = ValueWriter.IntValue("BW_PREMIUM_EXP_PLAN_MAX_INDEX" , 0 , true)
    /**
     * All three BW_PREMIUM_EXP_PLAN holders pass 0 and the extra true. Their getters use the
     * consecutive indices 181, 182 and 183.
     */
    private val BW_PREMIUM_EXP_PLAN_SHOW_TIME_delegate = ValueWriter.LongValue("BW_PREMIUM_EXP_PLAN_SHOW_TIME" , 0 , true)
    private val ACCESSIBILITY_PARTNER_OWN_FLOW_PREFERENCE_delegate = ValueWriter.StringValue("ACCESSIBILITY_PARTNER_OWN_FLOW_PREFERENCE" , "")
    private val APP_INSTALL_SOURCE_NAME_delegate = ValueWriter.StringValue("APP_INSTALL_SOURCE_NAME" , "")

    //Start Getter Values
    fun getEMAIL_LIMITER():Int = EMAIL_LIMITER_delegate.c(this , this.delegatedProperties[1])

    /**
     * Each getter hands c this object and the delegatedProperties entry at a literal index, and
     * returns the result under its declared type. The index does not follow field order. For
     * example, BLOCK_ADULT is the fifth field declared yet passes 10, and BLOCK_KEYWORD passes 26.
     */
    fun getEMAIL_LIMITER_WORKER():Boolean = EMAIL_LIMITER_WORKER_delegate.c(this , this.delegatedProperties[2])

    /**
     * Indices rise steadily through this first run of getters, from 1 up to 187 at
     * APP_INSTALL_SOURCE_NAME, with gaps between. Adding a getter means picking its number by
     * hand, and a wrong number still compiles because it is just an integer literal.
     */
    fun getCHANGE_EMAIL():Boolean = CHANGE_EMAIL_delegate.c(this , this.delegatedProperties[3])

    fun getCHANGE_EMAIL_ACTIVATE_CODE():Boolean = CHANGE_EMAIL_ACTIVATE_CODE_delegate.c(this , this.delegatedProperties[4])

    fun getDEVICE_COUNRTY_CODE():String = DEVICE_COUNRTY_CODE_delegate.c(this , this.delegatedProperties[5])

    fun getASK_ACCESS_CODE():Boolean = ASK_ACCESS_CODE_delegate.c(this , this.delegatedProperties[6])

    fun getASK_ACCESS_CODE_BLOCK():Boolean = ASK_ACCESS_CODE_BLOCK_delegate.c(this , this.delegatedProperties[7])

    fun getACCESS_DIALOG_ON():Boolean = ACCESS_DIALOG_ON_delegate.c(this , this.delegatedProperties[8])

    /**
     * Index 9 is skipped in this run; getDEFAULT_BROWSER further down passes it.
     */
    fun getBLOCK_ADULT():Boolean = BLOCK_ADULT_delegate.c(this , this.delegatedProperties[10])

    fun getBLOCK_COUNT():Int = BLOCK_COUNT_delegate.c(this , this.delegatedProperties[11])

    fun getBLOCK_SETTING_COUNT():Int = BLOCK_SETTING_COUNT_delegate.c(this , this.delegatedProperties[12])

    fun getBIND_ADMIN():Boolean = BIND_ADMIN_delegate.c(this , this.delegatedProperties[13])

    fun getBLOCK_KEYWORD():Boolean = BLOCK_KEYWORD_delegate.c(this , this.delegatedProperties[26])

    fun getACCESSIBILITY_TIME_STAMP():Long = ACCESSIBILITY_TIME_STAMP_delegate.c(this , this.delegatedProperties[27])

    fun getBLOCK_WINDOW_DAILY_LIMIT_DATA():String = BLOCK_WINDOW_DAILY_LIMIT_DATA_delegate.c(this , this.delegatedProperties[46])

    fun getBLOCK_FB_KEYWORD():String = BLOCK_FB_KEYWORD_delegate.c(this , this.delegatedProperties[66])

    fun getBLOCK_FB_KEYWORD_DOMAINS():String = BLOCK_FB_KEYWORD_DOMAINS_delegate.c(this , this.delegatedProperties[67])

    fun getACP_SET_EMAIL_VERIFICATION_COUNT():Int = ACP_SET_EMAIL_VERIFICATION_COUNT_delegate.c(this , this.delegatedProperties[72])

    fun getACP_SET_EMAIL_VERIFICATION_TIME():Long = ACP_SET_EMAIL_VERIFICATION_TIME_delegate.c(this , this.delegatedProperties[73])

    /**
     * Callers receive the read-only Set<String> type. Since no setter is declared here, changing
     * the contents has to go through some other path.
     */
    fun getBLOCK_LIST_APPS():Set<String> = BLOCK_LIST_APPS_delegate.c(this , this.delegatedProperties[76])

    fun getBLOCK_LIST_KEYWORD_WEBSITE():String = BLOCK_LIST_KEYWORD_WEBSITE_delegate.c(this , this.delegatedProperties[78])

    fun getBLOCK_ONLY_USER_KEYWORD():String = BLOCK_ONLY_USER_KEYWORD_delegate.c(this , this.delegatedProperties[80])

    fun getBLOCK_ONLY_USER_WEBSITE():String = BLOCK_ONLY_USER_WEBSITE_delegate.c(this , this.delegatedProperties[82])

    fun getBLOCK_LIST_NEW_INSTALL_APP():Set<String> = BLOCK_LIST_NEW_INSTALL_APP_delegate.c(this , this.delegatedProperties[83])

    /**
     * Index 89 goes with the one holder built by mkStringSet with emptyMap() and true, so this is
     * the only set getter whose holder was built that way.
     */
    fun getTORLELIO_DELETED_IDS():Set<String> = TORLELIO_DELETED_IDS_delegate.c(this , this.delegatedProperties[89])

    fun getCHAT_USERNAME():String = CHAT_USERNAME_delegate.c(this , this.delegatedProperties[98])

    fun getBLOCK_WINDOW_CUSTOM_MESSAGE():String = BLOCK_WINDOW_CUSTOM_MESSAGE_delegate.c(this , this.delegatedProperties[118])

    /**
     * A plain Int is returned, and the holder was built with 5, unlike the counters in this object
     * that pass 0.
     */
    fun getACCESS_CODE_ATTEMPT_LEFT_COUNT():Int = ACCESS_CODE_ATTEMPT_LEFT_COUNT_delegate.c(this , this.delegatedProperties[119])

    fun getAD_VISIBILITY_TORLELIO():Boolean = AD_VISIBILITY_TORLELIO_delegate.c(this , this.delegatedProperties[132])

    fun getALARM_SERVICE():Boolean = ALARM_SERVICE_delegate.c(this , this.delegatedProperties[139])

    fun getCANCEL_SUBSCRIPTION_REASON():Int = CANCEL_SUBSCRIPTION_REASON_delegate.c(this , this.delegatedProperties[140])

    fun getAC_CHANAGE_REQUEST_STATUS():Int = AC_CHANAGE_REQUEST_STATUS_delegate.c(this , this.delegatedProperties[150])

    fun getBLOCK_ME_EMERGENCY_END_TIME():Long = BLOCK_ME_EMERGENCY_END_TIME_delegate.c(this , this.delegatedProperties[151])

    fun getBLOCK_ME_EMERGENCY_END_TIME_USED_COUNT():Int = BLOCK_ME_EMERGENCY_END_TIME_USED_COUNT_delegate.c(this , this.delegatedProperties[152])

    fun getARTICLE_READ_COUNT():Set<String> = ARTICLE_READ_COUNT_delegate.c(this , this.delegatedProperties[157])

    fun getBLOCK_NOTIFICATION_AREA_SW_STATUS():Boolean = BLOCK_NOTIFICATION_AREA_SW_STATUS_delegate.c(this , this.delegatedProperties[158])

    fun getBLOCK_SELECTED_NOTIFICATION_SW_STATUS():Boolean = BLOCK_SELECTED_NOTIFICATION_SW_STATUS_delegate.c(this , this.delegatedProperties[159])

    fun getANONYMOUS_LOGIN_PURCHASE_DATA():String = ANONYMOUS_LOGIN_PURCHASE_DATA_delegate.c(this , this.delegatedProperties[160])

    fun getBLOCK_UNSUPPORTED_BROWSER_REMINDER_BW_SHOW_TIME():Long = BLOCK_UNSUPPORTED_BROWSER_REMINDER_BW_SHOW_TIME_delegate.c(this , this.delegatedProperties[166])

    fun getBW_EXP_TWO_VIEW_LOAD_DATA_IDENTIFIER():Int = BW_EXP_TWO_VIEW_LOAD_DATA_IDENTIFIER_delegate.c(this , this.delegatedProperties[168])

    fun getBLOCK_ME_SCHEDULE_SWITCH_ON():Boolean = BLOCK_ME_SCHEDULE_SWITCH_ON_delegate.c(this , this.delegatedProperties[169])

    fun getACCOUNTABILITY_PARTNER_USE_APP_TYPE():Int = ACCOUNTABILITY_PARTNER_USE_APP_TYPE_delegate.c(this , this.delegatedProperties[172])

    fun getACCESSIBILITY_NOT_WORK_TWELVE_NOTIFICATION_SEND_TIMESTAMP():Long = ACCESSIBILITY_NOT_WORK_TWELVE_NOTIFICATION_SEND_TIMESTAMP_delegate.c(this , this.delegatedProperties[179])

    fun getBW_PREMIUM_EXP_PLAN_INDEX():Int = BW_PREMIUM_EXP_PLAN_INDEX_delegate.c(this , this.delegatedProperties[181])

    fun getBW_PREMIUM_EXP_PLAN_MAX_INDEX():Int = BW_PREMIUM_EXP_PLAN_MAX_INDEX_delegate.c(this , this.delegatedProperties[182])

    fun getBW_PREMIUM_EXP_PLAN_SHOW_TIME():Long = BW_PREMIUM_EXP_PLAN_SHOW_TIME_delegate.c(this , this.delegatedProperties[183])

    fun getACCESSIBILITY_PARTNER_OWN_FLOW_PREFERENCE():String = ACCESSIBILITY_PARTNER_OWN_FLOW_PREFERENCE_delegate.c(this , this.delegatedProperties[184])

    fun getAPP_INSTALL_SOURCE_NAME():String = APP_INSTALL_SOURCE_NAME_delegate.c(this , this.delegatedProperties[187])

    /**
     * From here the getters are ordered by name, not by index, so the numbers jump about: 23, 106,
     * 111, 110, 113. Each still passes this object and one fixed delegatedProperties entry,
     * exactly as above.
     */
    fun getCHANGE_EMAIL_TIME():String = CHANGE_EMAIL_TIME_delegate.c(this , this.delegatedProperties[23])

    fun getCHAT_DISCAIMER_ONE_TIME_DIALOG_COUNT():Int = CHAT_DISCAIMER_ONE_TIME_DIALOG_COUNT_delegate.c(this , this.delegatedProperties[106])

    /**
     * This getter passes 111 while the MUTE_TIME getter below passes 110, the reverse of their
     * order in the file. If they are moved, keep each number with its own getter.
     */
    fun getCHAT_GROUP_INACTIVE_TIME():Set<String> = CHAT_GROUP_INACTIVE_TIME_delegate.c(this , this.delegatedProperties[111])

    fun getCHAT_GROUP_MUTE_TIME():Set<String> = CHAT_GROUP_MUTE_TIME_delegate.c(this , this.delegatedProperties[110])

    fun getCHAT_GROUP_WAIT_TIME_SET_ROOM_IDS():Set<String> = CHAT_GROUP_WAIT_TIME_SET_ROOM_IDS_delegate.c(this , this.delegatedProperties[113])

    /**
     * The result is returned as Boolean with no conversion, so the declared type must agree with
     * what this holder's c yields for the file to compile.
     */
    fun getCHAT_OTO_CHAT_START_TIME():Boolean = CHAT_OTO_CHAT_START_TIME_delegate.c(this , this.delegatedProperties[102])

    fun getCHAT_OTO_CONNECTION_THREAD_ID():String = CHAT_OTO_CONNECTION_THREAD_ID_delegate.c(this , this.delegatedProperties[99])

    fun getCHAT_OTO_CONNECTION_THREAD_ROLE():String = CHAT_OTO_CONNECTION_THREAD_ROLE_delegate.c(this , this.delegatedProperties[100])

    fun getCHAT_OTO_OTHER_ROLE_MESSAGE_ID_LIST():Set<String> = CHAT_OTO_OTHER_ROLE_MESSAGE_ID_LIST_delegate.c(this , this.delegatedProperties[103])

    fun getCHAT_OTO_OTHER_USER_DATA():String = CHAT_OTO_OTHER_USER_DATA_delegate.c(this , this.delegatedProperties[101])

    fun getCHILD_FCM_TOKEN():Set<String> = CHILD_FCM_TOKEN_delegate.c(this , this.delegatedProperties[50])

    fun getCOMPLETED_COURSE_VIDEO_ID_DATA():Set<String> = COMPLETED_COURSE_VIDEO_ID_DATA_delegate.c(this , this.delegatedProperties[133])

    fun getCREATE_STRIPE_CUSTOMER_PORTAL_NEW_URL():String = CREATE_STRIPE_CUSTOMER_PORTAL_NEW_URL_delegate.c(this , this.delegatedProperties[178])

    fun getDB_WHITE_LIST_APPS():Set<String> = DB_WHITE_LIST_APPS_delegate.c(this , this.delegatedProperties[74])

    /**
     * Passes index 9, the slot the earlier ascending run skips, between getACCESS_DIALOG_ON at 8
     * and getBLOCK_ADULT at 10.
     */
    fun getDEFAULT_BROWSER():Boolean = DEFAULT_BROWSER_delegate.c(this , this.delegatedProperties[9])

    fun getDEFAULT_WHITE_LIST_APPS():Set<String> = DEFAULT_WHITE_LIST_APPS_delegate.c(this , this.delegatedProperties[75])

    fun getDEVICE_INFO_PUSH_ID():String = DEVICE_INFO_PUSH_ID_delegate.c(this , this.delegatedProperties[107])

    fun getDEVICE_INFO_PUSH_ID_NEW_DB():String = DEVICE_INFO_PUSH_ID_NEW_DB_delegate.c(this , this.delegatedProperties[108])

    fun getDISPLAY_TORLELIO_AD_COUNT():Int = DISPLAY_TORLELIO_AD_COUNT_delegate.c(this , this.delegatedProperties[105])

    fun getDISPLAY_FACEBOOK_AD_COUNT():Int = DISPLAY_FACEBOOK_AD_COUNT_delegate.c(this , this.delegatedProperties[104])

    fun getDONATE_PURCHASED_PLAN():Set<String> = DONATE_PURCHASED_PLAN_delegate.c(this , this.delegatedProperties[122])

    fun getELIGIBAL_FOR_STREAK_DATE_SET():Boolean = ELIGIBAL_FOR_STREAK_DATE_SET_delegate.c(this , this.delegatedProperties[129])

    fun getFACTORY_RESET_EMAIL_SENT_STATUS():Boolean = FACTORY_RESET_EMAIL_SENT_STATUS_delegate.c(this , this.delegatedProperties[92])

    fun getFEEDBACK_GIVEN():Boolean = FEEDBACK_GIVEN_delegate.c(this , this.delegatedProperties[24])

    fun getFEED_SECRET_KEY():String = FEED_SECRET_KEY_delegate.c(this , this.delegatedProperties[156])

    /**
     * Passes 189, while getFEED_USED_DURATION_IN_SECONDS just below passes 188. Name order puts
     * DATE first even though its index is higher.
     */
    fun getFEED_USED_DATE():Long = FEED_USED_DATE_delegate.c(this , this.delegatedProperties[189])

    fun getFEED_USED_DURATION_IN_SECONDS():Int = FEED_USED_DURATION_IN_SECONDS_delegate.c(this , this.delegatedProperties[188])

    fun getFIREBASE_AUTH_ID_TOKEN():String = FIREBASE_AUTH_ID_TOKEN_delegate.c(this , this.delegatedProperties[186])

    fun getFIREBASE_TOKEN_PUSH_ID():String = FIREBASE_TOKEN_PUSH_ID_delegate.c(this , this.delegatedProperties[49])

    fun getFIRST_TIME_NEW_USER_OPEN_APP_TIME_STEMP():Long = FIRST_TIME_NEW_USER_OPEN_APP_TIME_STEMP_delegate.c(this , this.delegatedProperties[142])

    fun getFIRST_TIME_PREMIUM_USED_TIME_STEMP():Long = FIRST_TIME_PREMIUM_USED_TIME_STEMP_delegate.c(this , this.delegatedProperties[84])

    fun getFRIENDEMAIL_SECRET():String = FRIENDEMAIL_SECRET_delegate.c(this , this.delegatedProperties[38])

    /**
     * Passes 196, the highest index of any getter in this object.
     */
    fun getFRIEND_REQUEST_IDS():Set<String> = FRIEND_REQUEST_IDS_delegate.c(this , this.delegatedProperties[196])

}
