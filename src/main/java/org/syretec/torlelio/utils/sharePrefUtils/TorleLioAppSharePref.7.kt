/*
 * Holds the app's saved settings as a single object built on SharedPrefBase, with one typed setter
 * per setting and a way to detach a change listener. Each setter does no work of its own. It
 * passes the owning object, an entry from delegatedProperties picked by a fixed index, and the new
 * value to that setting's private ValueWriter field. The index, not the setter's name, decides
 * which property entry goes with each write, so the delegate field and the index in every setter
 * must stay paired. Listener removal goes through the preferences instance that getPreferences()
 * returns.
 */
package org.syretec.torlelio.utils.sharePrefUtils

import prefs.SharedPrefBase
import android.content.SharedPreferences
import androidx.annotation.Keep
import app.compose.callbacks.ValueWriter

/**
 * The androidx Keep annotation tells the build's shrinking step to keep this object and its
 * members, so setters are not removed or renamed even where no direct call to them exists.
 */
@Keep
object TorleLioAppSharePref : SharedPrefBase() {
    // region ============= Core preference fields =========

    // Backing delegates that the setters below write through

    // Versioning
    private val SHERD_PREF_VERSION_delegate: ValueWriter

    // Switches
    private val SS_PREVENT_SERVICE_SWITCH_ON_delegate: ValueWriter
    private val SS_PREVENT_IMAGE_VIDEO_SWITCH_ON_delegate: ValueWriter
    private val NEW_INSTALLED_APP_BLOCK_SWITCH_ON_delegate: ValueWriter

    // Subscription
    private val SUB_STATUS_delegate: ValueWriter
    private val SUB_STATUS_LITE_delegate: ValueWriter
    private val ONE_TIME_STATUS_delegate: ValueWriter

    // User preferences
    private val NEW_USER_delegate: ValueWriter
    private val PC_PINCODE_SECRET_delegate: ValueWriter
    private val PC_USERMAIL_SECRET_delegate: ValueWriter

    // Firebase Message Token
    private val MY_FCM_TOKEN_delegate: ValueWriter
    private val REFERRAL_SENDER_UID_delegate: ValueWriter
    private val REFERRAL_SENDER_NAME_delegate: ValueWriter
    private val REFERRAL_SENDER_FCM_TOKEN_delegate: ValueWriter

    // premium plan date and status
    private val PREMIUM_SUB_EXPIRE_DATE_delegate: ValueWriter
    private val PREMIUM_PLAN_SUB_NAME_STATUS_delegate: ValueWriter

    // Panic button params
    private val PANIC_BUTTON_STATUS_delegate: ValueWriter
    private val PANIC_BUTTON_TIMER_START_TIME_delegate: ValueWriter

    // one day free access end time & one day free premium start time
    private val ONE_DAY_FREE_ACCESS_END_TIME_delegate: ValueWriter
    private val ONE_DAY_FREE_PREMIUM_START_TIME_delegate: ValueWriter

    // Mobile country code and language
    private val MOBILE_COUNRTY_CODE_delegate: ValueWriter
    private val PHONE_LANGUAGE_delegate: ValueWriter

    // Mobile_company_name, Pricing param
    private val MOBILE_COMPANY_NAME_delegate: ValueWriter
    private val RENDOM_NUMBER_FOR_PRICE_DISPLAY_delegate: ValueWriter
    private val PREMIUM_PRICE_ONE_MONTH_delegate: ValueWriter
    private val PREMIUM_PRICE_SIX_MONTH_delegate: ValueWriter
    private val PREMIUM_PRICE_TWELE_MONTH_delegate: ValueWriter

    /**
     * This delegate takes a String at slot 109. It is separate from the Boolean SUB_STATUS at slot
     * 17, and the two are written independently.
     */
    private val SUB_STATUS_DATA_delegate: ValueWriter

    /**
     * This delegate writes a Long at slot 114. Its companion update date and title index setters
     * use 115 and 116.
     */
    private val START_TIME_BLOCK_ADULT_SWITCH_ON_delegate: ValueWriter

    private val REDIRECT_CUSTOM_URL_delegate: ValueWriter

    private val SELECTED_DONATE_STAR_COLOR_delegate: ValueWriter

    private val SEND_REPORT_SWITCH_STATUS_delegate: ValueWriter

    // pattern lock password
    private val PATTERN_LOCK_PASSWORD_delegate: ValueWriter

    private val MAIN_SCREEN_MOTIVATION_CONTENT_VIDEO_WATCH_TIME_STAMP_delegate: ValueWriter

    // Survey Check
    private val SURVEY_SUBMIT_DATE_delegate: ValueWriter

    /**
     * The flag is a Boolean at slot 144, and the two hour values that follow are Longs at slots
     * 145 and 146.
     */
    private val ONE_DAY_BIND_ADMIN_delegate: ValueWriter
    private val ONE_DAY_BIND_ADMIN_PURCHES_HOURS_delegate: ValueWriter
    private val ONE_MONTH_BIND_ADMIN_PURCHES_HOURS_delegate: ValueWriter

    // Send report email verification count and time
    private val SEND_REPORT_SET_EMAIL_VERIFICATION_COUNT_delegate: ValueWriter
    private val SEND_REPORT_EMAIL_VERIFICATION_TIME_delegate: ValueWriter

    private val STRAEK_REWARD_DISPLAY_NOTIFICAITON_TIME_STEMP_delegate: ValueWriter

    private val REFERRAL_SENDER_DATA_delegate: ValueWriter

    // timer for purches reminder
    private val PU_PURCHES_REMINDER_BW_SHOW_TIME_delegate: ValueWriter

    // Pricing slot
    private val PRICING_SLOT_ANNUAL_PREMIUM_delegate: ValueWriter

    /**
     * This delegate takes a String at slot 198, the highest slot any setter here uses.
     */
    private val ONBOARDING_QUESTION_ANS_DATA_delegate: ValueWriter

    // endregion


    /**
     * Setters to the value delegation
     */

    fun setSHERD_PREF_VERSION(value: Int) {
        // The owner is passed as this@TorleLioAppSharePref, the object itself. The value goes
        // through unchanged, with no range or null check in this setter.
        SHERD_PREF_VERSION_delegate.write(this@TorleLioAppSharePref, delegatedProperties[0], value)
    }

    /**
     * Like every setter below, this one only forwards the value. It does not return or read back
     * the stored value.
     */
    fun setSS_PREVENT_SERVICE_SWITCH_ON(value: Boolean) {
        SS_PREVENT_SERVICE_SWITCH_ON_delegate.write(
            this@TorleLioAppSharePref,
            delegatedProperties[14],
            value
        )
    }

    fun setSS_PREVENT_IMAGE_VIDEO_SWITCH_ON(value: Boolean) {
        SS_PREVENT_IMAGE_VIDEO_SWITCH_ON_delegate.write(
            this@TorleLioAppSharePref,
            delegatedProperties[16],
            value
        )
    }

    /**
     * This switch is declared after the image/video switch but uses slot 15, one below it.
     * Swapping the indices of these two setters would pair each write with the other setting's
     * property entry.
     */
    fun setNEW_INSTALLED_APP_BLOCK_SWITCH_ON(value: Boolean) {
        NEW_INSTALLED_APP_BLOCK_SWITCH_ON_delegate.write(
            this@TorleLioAppSharePref,
            delegatedProperties[15],
            value
        )
    }

    fun setSUB_STATUS(value: Boolean) {
        SUB_STATUS_delegate.write(this@TorleLioAppSharePref, delegatedProperties[17], value)
    }

    fun setSUB_STATUS_LITE(value: Boolean) {
        SUB_STATUS_LITE_delegate.write(this@TorleLioAppSharePref, delegatedProperties[18], value)
    }

    /**
     * The Int value goes through slot 19. This object has no bounds check on which values are
     * allowed.
     */
    fun setSWITCH_SELECTED_FOR_PREMIUM_LITE(value: Int) {
        SWITCH_SELECTED_FOR_PREMIUM_LITE_delegate.write(
            this@TorleLioAppSharePref,
            delegatedProperties[19],
            value
        )
    }

    fun setONE_TIME_STATUS(value: Boolean) {
        ONE_TIME_STATUS_delegate.write(this@TorleLioAppSharePref, delegatedProperties[22], value)
    }

    /**
     * The String goes through slot 28 as given, so an empty string is forwarded like any other
     * value.
     */
    fun setTIME_SERVICE_CHECKER(value: String) {
        TIME_SERVICE_CHECKER_delegate.write(this@TorleLioAppSharePref, delegatedProperties[28], value)
    }

    fun setNEW_USER(value: Boolean) {
        NEW_USER_delegate.write(this@TorleLioAppSharePref, delegatedProperties[25], value)
    }

    /**
     * The PIN value is a String written through slot 42. This setter does not validate, trim or
     * encode it.
     */
    fun setPC_PINCODE_SECRET(value: String) {
        PC_PINCODE_SECRET_delegate.write(this@TorleLioAppSharePref, delegatedProperties[42], value)
    }

    fun setPC_USERMAIL_SECRET(value: String) {
        PC_USERMAIL_SECRET_delegate.write(this@TorleLioAppSharePref, delegatedProperties[43], value)
    }

    fun setMY_FCM_TOKEN(value: String) {
        MY_FCM_TOKEN_delegate.write(this@TorleLioAppSharePref, delegatedProperties[45], value)
    }

    fun setREFERRAL_SENDER_UID(value: String) {
        REFERRAL_SENDER_UID_delegate.write(this@TorleLioAppSharePref, delegatedProperties[53], value)
    }

    fun setREFERRAL_SENDER_NAME(value: String) {
        REFERRAL_SENDER_NAME_delegate.write(
            this@TorleLioAppSharePref,
            delegatedProperties[54],
            value
        )
    }

    fun setREFERRAL_SENDER_FCM_TOKEN(value: String) {
        REFERRAL_SENDER_FCM_TOKEN_delegate.write(
            this@TorleLioAppSharePref,
            delegatedProperties[55],
            value
        )
    }

    /**
     * The Long goes through slot 56 unchanged. The setter does not check whether the value lies in
     * the past or the future.
     */
    fun setPREMIUM_SUB_EXPIRE_DATE(value: Long) {
        PREMIUM_SUB_EXPIRE_DATE_delegate.write(
            this@TorleLioAppSharePref,
            delegatedProperties[56],
            value
        )
    }

    fun setPREMIUM_PLAN_SUB_NAME_STATUS(value: String) {
        PREMIUM_PLAN_SUB_NAME_STATUS_delegate.write(
            this@TorleLioAppSharePref,
            delegatedProperties[58],
            value
        )
    }

    fun setPANIC_BUTTON_STATUS(value: Boolean) {
        PANIC_BUTTON_STATUS_delegate.write(this@TorleLioAppSharePref, delegatedProperties[59], value)
    }

    fun setPANIC_BUTTON_TIMER_START_TIME(value: Long) {
        PANIC_BUTTON_TIMER_START_TIME_delegate.write(
            this@TorleLioAppSharePref,
            delegatedProperties[60],
            value
        )
    }

    fun setONE_DAY_FREE_ACCESS_END_TIME(value: Long) {
        ONE_DAY_FREE_ACCESS_END_TIME_delegate.write(
            this@TorleLioAppSharePref,
            delegatedProperties[61],
            value
        )
    }

    fun setONE_DAY_FREE_PREMIUM_START_TIME(value: Long) {
        ONE_DAY_FREE_PREMIUM_START_TIME_delegate.write(
            this@TorleLioAppSharePref,
            delegatedProperties[64],
            value
        )
    }

    fun setMOBILE_COUNRTY_CODE(value: String) {
        MOBILE_COUNRTY_CODE_delegate.write(this@TorleLioAppSharePref, delegatedProperties[65], value)
    }

    fun setPHONE_LANGUAGE(value: String) {
        PHONE_LANGUAGE_delegate.write(this@TorleLioAppSharePref, delegatedProperties[68], value)
    }

    fun setTODAY_DATE_FOR_WORKMANAGER(value: String) {
        TODAY_DATE_FOR_WORKMANAGER_delegate.write(
            this@TorleLioAppSharePref,
            delegatedProperties[70],
            value
        )
    }

    /**
     * The connect mode is an Int at slot 33, and the notification message setter below uses the
     * next slot, 34.
     */
    fun setVPN_CONNECT_MODE(value: Int) {
        VPN_CONNECT_MODE_delegate.write(this@TorleLioAppSharePref, delegatedProperties[33], value)
    }

    fun setVPN_NOTIFICATION_CUSTOM_MESSAGE(value: String) {
        VPN_NOTIFICATION_CUSTOM_MESSAGE_delegate.write(
            this@TorleLioAppSharePref,
            delegatedProperties[34],
            value
        )
    }

    fun setUSERMAIL_SECRET(value: String) {
        USERMAIL_SECRET_delegate.write(this@TorleLioAppSharePref, delegatedProperties[35], value)
    }

    /**
     * USERNAME uses slot 37 while USERPASSWORD below uses 36, the reverse of their order in this
     * file. Keep each index with its own setter when editing.
     */
    fun setUSERNAME_SECRET(value: String) {
        USERNAME_SECRET_delegate.write(this@TorleLioAppSharePref, delegatedProperties[37], value)
    }

    fun setUSERPASSWORD_SECRET(value: String) {
        USERPASSWORD_SECRET_delegate.write(this@TorleLioAppSharePref, delegatedProperties[36], value)
    }

    /**
     * The three whitelist setters use the odd slots 77, 79 and 81. Each takes a single String, so
     * any list structure has to be encoded by the caller.
     */
    fun setWHITE_LIST_KEYWORD_WEBSITE(value: String) {
        WHITE_LIST_KEYWORD_WEBSITE_delegate.write(
            this@TorleLioAppSharePref,
            delegatedProperties[77],
            value
        )
    }

    fun setWHITE_ONLY_USER_KEYWORD(value: String) {
        WHITE_ONLY_USER_KEYWORD_delegate.write(
            this@TorleLioAppSharePref,
            delegatedProperties[79],
            value
        )
    }

    fun setWHITE_ONLY_USER_WEBSITE(value: String) {
        WHITE_ONLY_USER_WEBSITE_delegate.write(
            this@TorleLioAppSharePref,
            delegatedProperties[81],
            value
        )
    }

    fun setMOBILE_COMPANY_NAME(value: String) {
        MOBILE_COMPANY_NAME_delegate.write(this@TorleLioAppSharePref, delegatedProperties[91], value)
    }

    /**
     * The display number is an Int at slot 87, and TOTAL_EARN_COIN uses the next slot, 88.
     */
    fun setRENDOM_NUMBER_FOR_PRICE_DISPLAY(value: Int) {
        RENDOM_NUMBER_FOR_PRICE_DISPLAY_delegate.write(
            this@TorleLioAppSharePref,
            delegatedProperties[87],
            value
        )
    }

    fun setTOTAL_EARN_COIN(value: Int) {
        TOTAL_EARN_COIN_delegate.write(this@TorleLioAppSharePref, delegatedProperties[88], value)
    }

    /**
     * The prices are stored as Strings, not numbers, at consecutive slots 94, 95 and 96. Callers
     * must parse them before doing arithmetic.
     */
    fun setPREMIUM_PRICE_ONE_MONTH(value: String) {
        PREMIUM_PRICE_ONE_MONTH_delegate.write(
            this@TorleLioAppSharePref,
            delegatedProperties[94],
            value
        )
    }

    fun setPREMIUM_PRICE_SIX_MONTH(value: String) {
        PREMIUM_PRICE_SIX_MONTH_delegate.write(
            this@TorleLioAppSharePref,
            delegatedProperties[95],
            value
        )
    }

    fun setPREMIUM_PRICE_TWELE_MONTH(value: String) {
        PREMIUM_PRICE_TWELE_MONTH_delegate.write(
            this@TorleLioAppSharePref,
            delegatedProperties[96],
            value
        )
    }

    fun setSUB_STATUS_DATA(value: String) {
        SUB_STATUS_DATA_delegate.write(this@TorleLioAppSharePref, delegatedProperties[109], value)
    }

    fun setSTART_TIME_BLOCK_ADULT_SWITCH_ON(value: Long) {
        START_TIME_BLOCK_ADULT_SWITCH_ON_delegate.write(
            this@TorleLioAppSharePref,
            delegatedProperties[114],
            value
        )
    }

    /**
     * The update date is a Long at slot 115, right after the start time setter at 114.
     */
    fun setUPDATE_DATE_BLOCK_ADULT_SWITCH_ON(value: Long) {
        UPDATE_DATE_BLOCK_ADULT_SWITCH_ON_delegate.write(
            this@TorleLioAppSharePref,
            delegatedProperties[115],
            value
        )
    }

    /**
     * The title index is an Int at slot 116, and no range is enforced here.
     */
    fun setSWITCH_ON_DAYS_DISPLAY_TITLE_INDEX(value: Int) {
        SWITCH_ON_DAYS_DISPLAY_TITLE_INDEX_delegate.write(
            this@TorleLioAppSharePref,
            delegatedProperties[116],
            value
        )
    }

    fun setREDIRECT_CUSTOM_URL(value: String) {
        REDIRECT_CUSTOM_URL_delegate.write(this@TorleLioAppSharePref, delegatedProperties[117], value)
    }

    fun setSELECTED_DONATE_STAR_COLOR(value: Int) {
        SELECTED_DONATE_STAR_COLOR_delegate.write(
            this@TorleLioAppSharePref,
            delegatedProperties[121],
            value
        )
    }

    fun setSEND_REPORT_SWITCH_STATUS(value: Boolean) {
        SEND_REPORT_SWITCH_STATUS_delegate.write(this@TorleLioAppSharePref, delegatedProperties[126], value)
    }

    fun setPATTERN_LOCK_PASSWORD(value: String) {
        PATTERN_LOCK_PASSWORD_delegate.write(this@TorleLioAppSharePref, delegatedProperties[128], value)
    }

    fun setMAIN_SCREEN_MOTIVATION_CONTENT_VIDEO_WATCH_TIME_STAMP(value: Long) {
        MAIN_SCREEN_MOTIVATION_CONTENT_VIDEO_WATCH_TIME_STAMP_delegate.write(
            this@TorleLioAppSharePref,
            delegatedProperties[136],
            value
        )
    }

    fun setTIPS_OF_THE_DAY_VIDEO_URL(value: String) {
        TIPS_OF_THE_DAY_VIDEO_URL_delegate.write(
            this@TorleLioAppSharePref,
            delegatedProperties[137],
            value
        )
    }

    /**
     * The Int goes through slot 143 unchanged.
     */
    fun setSURVEY_SUBMIT_DATE(value: Int) {
        SURVEY_SUBMIT_DATE_delegate.write(this@TorleLioAppSharePref, delegatedProperties[143], value)
    }

    fun setONE_DAY_BIND_ADMIN(value: Boolean) {
        ONE_DAY_BIND_ADMIN_delegate.write(this@TorleLioAppSharePref, delegatedProperties[144], value)
    }

    fun setONE_DAY_BIND_ADMIN_PURCHES_HOURS(value: Long) {
        ONE_DAY_BIND_ADMIN_PURCHES_HOURS_delegate.write(
            this@TorleLioAppSharePref,
            delegatedProperties[145],
            value
        )
    }

    fun setONE_MONTH_BIND_ADMIN_PURCHES_HOURS(value: Long) {
        ONE_MONTH_BIND_ADMIN_PURCHES_HOURS_delegate.write(
            this@TorleLioAppSharePref,
            delegatedProperties[146],
            value
        )
    }

    fun setSEND_REPORT_SET_EMAIL_VERIFICATION_COUNT(value: Int) {
        SEND_REPORT_SET_EMAIL_VERIFICATION_COUNT_delegate.write(
            this@TorleLioAppSharePref,
            delegatedProperties[148],
            value
        )
    }

    fun setSEND_REPORT_EMAIL_VERIFICATION_TIME(value: Long) {
        SEND_REPORT_EMAIL_VERIFICATION_TIME_delegate.write(
            this@TorleLioAppSharePref,
            delegatedProperties[149],
            value
        )
    }

    fun setSTRAEK_REWARD_DISPLAY_NOTIFICAITON_TIME_STEMP(value: Long) {
        STRAEK_REWARD_DISPLAY_NOTIFICAITON_TIME_STEMP_delegate.write(
            this@TorleLioAppSharePref,
            delegatedProperties[153],
            value
        )
    }

    fun setREFERRAL_SENDER_DATA(value: String) {
        REFERRAL_SENDER_DATA_delegate.write(this@TorleLioAppSharePref, delegatedProperties[161], value)
    }

    fun setPU_PURCHES_REMINDER_BW_SHOW_TIME(value: Long) {
        PU_PURCHES_REMINDER_BW_SHOW_TIME_delegate.write(
            this@TorleLioAppSharePref,
            delegatedProperties[162],
            value
        )
    }

    /**
     * The unread count is an Int at slot 171. This setter does not clamp negative values to zero.
     */
    fun setUSER_UNREAD_NOTIFICATION_COUNT(value: Int) {
        USER_UNREAD_NOTIFICATION_COUNT_delegate.write(
            this@TorleLioAppSharePref,
            delegatedProperties[171],
            value
        )
    }

    /**
     * The Boolean goes through slot 173, next to the two survey String setters at 174 and 175.
     */
    fun setSWITCH_MOTIVATION_CONTENT_NOTIFICATION(value: Boolean) {
        SWITCH_MOTIVATION_CONTENT_NOTIFICATION_delegate.write(
            this@TorleLioAppSharePref,
            delegatedProperties[173],
            value
        )
    }

    fun setUSER_SEGMENT_INTRO_SURVEY(value: String) {
        USER_SEGMENT_INTRO_SURVEY_delegate.write(
            this@TorleLioAppSharePref,
            delegatedProperties[174],
            value
        )
    }

    fun setUSER_SEGMENT_INTRO_SURVEY_FREE_TEXT(value: String) {
        USER_SEGMENT_INTRO_SURVEY_FREE_TEXT_delegate.write(
            this@TorleLioAppSharePref,
            delegatedProperties[175],
            value
        )
    }

    fun setPRICING_SLOT_ANNUAL_PREMIUM(value: Int) {
        PRICING_SLOT_ANNUAL_PREMIUM_delegate.write(this@TorleLioAppSharePref, delegatedProperties[180], value)
    }

    /**
     * This setter uses the highest slot in the object, 198, and the String is written as given.
     */
    fun setONBOARDING_QUESTION_ANS_DATA(value: String) {
        ONBOARDING_QUESTION_ANS_DATA_delegate.write(this@TorleLioAppSharePref, delegatedProperties[198], value)
    }

    /**
     * A null listener is ignored. A non-null one is removed from the instance that
     * getPreferences() returns, which this object calls on each use.
     */
    fun unregisterOnSharedPreferenceChangeListener(listenerPrefValueChange: SharedPreferences.OnSharedPreferenceChangeListener?) {
        if (listenerPrefValueChange != null) {
            getPreferences().unregisterOnSharedPreferenceChangeListener(listenerPrefValueChange)
        }
    }
}
