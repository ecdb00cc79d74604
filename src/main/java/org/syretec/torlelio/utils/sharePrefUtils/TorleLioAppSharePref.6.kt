/*
 * Gives typed setters that hand single values to PrefDelegate objects held in the companion
 * object. Each setter takes one Int, Boolean, String or Long and passes it to the write of its own
 * delegate. With it the setter passes the current instance as thisRef and one entry of
 * delegatedProperties, picked by a fixed literal index. The delegates are shared by every instance
 * of the class, so only the thisRef argument differs between instances. No setter reads a value
 * back, checks or transforms it, or depends on another setter having run first.
 */
package org.syretec.torlelio.utils.sharePrefUtils

import prefmodel.SharedPrefBase
import prefdelegate.PrefDelegate

import androidx.annotation.Keep

@Keep
class TorleLioAppSharePref : SharedPrefBase() {

    /**
     * A companion object holds one delegate per value for the whole process, and every
     * TorleLioAppSharePref instance writes through those same objects.
     */
    companion object {
        /**
         * Every delegate field is private, so outside code can write through one only by calling
         * the matching setter below.
         */
        private val EMAIL_LIMITER_delegate: PrefDelegate
        private val EMAIL_LIMITER_WORKER_delegate: PrefDelegate
        private val CHANGE_EMAIL_delegate: PrefDelegate
        private val CHANGE_EMAIL_ACTIVATE_CODE_delegate: PrefDelegate
        private val DEVICE_COUNRTY_CODE_delegate: PrefDelegate
        private val DEFAULT_BROWSER_delegate: PrefDelegate
        private val CHANGE_EMAIL_TIME_delegate: PrefDelegate
        private val FEEDBACK_GIVEN_delegate: PrefDelegate
        private val FRIENDEMAIL_SECRET_delegate: PrefDelegate
        private val IS_APP_CRASH_delegate: PrefDelegate
        private val FIREBASE_TOKEN_PUSH_ID_delegate: PrefDelegate
        private val GENERATE_ACCESS_CODE_CLICK_COUNT_delegate: PrefDelegate
        private val FIRST_TIME_PREMIUM_USED_TIME_STEMP_delegate: PrefDelegate
        private val FACTORY_RESET_EMAIL_SENT_STATUS_delegate: PrefDelegate
        private val HELP_ME_SELECTED_TIME_delegate: PrefDelegate
        private val CHAT_USERNAME_delegate: PrefDelegate
        private val CHAT_OTO_CONNECTION_THREAD_ID_delegate: PrefDelegate
        private val CHAT_OTO_CONNECTION_THREAD_ROLE_delegate: PrefDelegate
        private val CHAT_OTO_OTHER_USER_DATA_delegate: PrefDelegate
        private val CHAT_OTO_CHAT_START_TIME_delegate: PrefDelegate
        private val DISPLAY_FACEBOOK_AD_COUNT_delegate: PrefDelegate
        private val DISPLAY_TORLELIO_AD_COUNT_delegate: PrefDelegate
        private val CHAT_DISCAIMER_ONE_TIME_DIALOG_COUNT_delegate: PrefDelegate
        private val DEVICE_INFO_PUSH_ID_delegate: PrefDelegate
        private val DEVICE_INFO_PUSH_ID_NEW_DB_delegate: PrefDelegate
        private val GOOGLE_PURCHASED_SUBSCRIPTION_TOKEN_delegate: PrefDelegate
        private val GOOGLE_PURCHASED_PLAN_NAME_delegate: PrefDelegate
        private val GOOGLE_PREIMUM_PALAN_PURCHASED_ORDER_ID_delegate: PrefDelegate
        private val ELIGIBAL_FOR_STREAK_DATE_SET_delegate: PrefDelegate
        private val CANCEL_SUBSCRIPTION_REASON_delegate: PrefDelegate
        private val FIRST_TIME_NEW_USER_OPEN_APP_TIME_STEMP_delegate: PrefDelegate
        private val FEED_SECRET_KEY_delegate: PrefDelegate
        private val IS_APP_FLYER_PURCHES_EVENT_LOG_delegate: PrefDelegate
        private val IS_APP_FLYER_START_TRIAL_EVENT_LOG_delegate: PrefDelegate
        private val CREATE_STRIPE_CUSTOMER_PORTAL_NEW_URL_delegate: PrefDelegate
        private val FIREBASE_AUTH_ID_TOKEN_delegate: PrefDelegate
        private val FEED_USED_DURATION_IN_SECONDS_delegate: PrefDelegate
        private val FEED_USED_DATE_delegate: PrefDelegate
        private val IN_APP_BROWSER_BLOCKING_SWITCH_STATUS_delegate: PrefDelegate
        private val GET_ANDROID_USER_API_DATA_delegate: PrefDelegate
        private val GET_KEYWORD_WEBSITE_APP_API_DATA_delegate: PrefDelegate
        private val GOAL_SETTING_CURRENT_DATA_delegate: PrefDelegate
        private val INTRO_PURCHASE_OFFER_START_TIMER_delegate: PrefDelegate
        private val INTRO_PURCHASE_SECOND_OFFER_START_TIMER_delegate: PrefDelegate
    }

    /**
     * For example, setEMAIL_LIMITER(3) calls EMAIL_LIMITER_delegate.write(this,
     * delegatedProperties[1], 3). Index 1 is the lowest index any setter here passes, and no
     * setter uses index 0.
     */
    fun setEMAIL_LIMITER(value: Int) {
        EMAIL_LIMITER_delegate.write(thisRef = this, property = delegatedProperties[1],  value)
    }

    /**
     * Like every setter here, the value is passed positionally after the two named arguments, so
     * it must remain the third parameter of write.
     */
    fun setEMAIL_LIMITER_WORKER(value: Boolean) {
        EMAIL_LIMITER_WORKER_delegate.write(thisRef = this,property = delegatedProperties[2], value)
    }

    fun setCHANGE_EMAIL(value: Boolean) {
        CHANGE_EMAIL_delegate.write(thisRef = this,property = delegatedProperties[3], value)
    }

    fun setCHANGE_EMAIL_ACTIVATE_CODE(value: Boolean) {
        CHANGE_EMAIL_ACTIVATE_CODE_delegate.write(thisRef = this, property = delegatedProperties[4], value)
    }

    /**
     * The parameter is a non-null String, so Kotlin callers cannot pass null, and an empty string
     * is forwarded exactly as given.
     */
    fun setDEVICE_COUNRTY_CODE(value: String) {
        DEVICE_COUNRTY_CODE_delegate.write(thisRef = this, property = delegatedProperties[5], value)
    }

    /**
     * The index jumps from 5 to 9, so indices are not contiguous. A new setter's index cannot be
     * taken as the next free number.
     */
    fun setDEFAULT_BROWSER(value: Boolean) {
        DEFAULT_BROWSER_delegate.write(thisRef = this, property = delegatedProperties[9], value)
    }

    /**
     * The time is handed over as a String, so any formatting or parsing is left to the caller;
     * nothing here converts it.
     */
    fun setCHANGE_EMAIL_TIME(value: String) {
        CHANGE_EMAIL_TIME_delegate.write(thisRef = this, property = delegatedProperties[23], value)
    }

    fun setFEEDBACK_GIVEN(value: Boolean) {
        FEEDBACK_GIVEN_delegate.write(thisRef = this, property = delegatedProperties[24], value)
    }

    fun setFRIENDEMAIL_SECRET(value: String) {
        FRIENDEMAIL_SECRET_delegate.write(thisRef = this, property = delegatedProperties[38], value)
    }

    /**
     * The three IS_APP_FOR flags use indices 39, 40 and 41 through separate delegates. Setting one
     * to true does not clear the other two, so a caller that wants only one set must write all
     * three.
     */
    fun setIS_APP_FOR_CHILD(value: Boolean) {
        IS_APP_FOR_CHILD_delegate.write(thisRef = this, property = delegatedProperties[39], value)
    }

    fun setIS_APP_FOR_SELF(value: Boolean) {
        IS_APP_FOR_SELF_delegate.write(thisRef = this, property = delegatedProperties[40], value)
    }

    fun setIS_APP_FOR_PARENT(value: Boolean) {
        IS_APP_FOR_PARENT_delegate.write(thisRef = this, property = delegatedProperties[41], value)
    }

    /**
     * Writes a single Boolean at index 44; a later call with the opposite value simply replaces
     * it.
     */
    fun setIS_APP_CRASH(value: Boolean) {
        IS_APP_CRASH_delegate.write(thisRef = this, property = delegatedProperties[44], value)
    }

    fun setFIREBASE_TOKEN_PUSH_ID(value: String) {
        FIREBASE_TOKEN_PUSH_ID_delegate.write(thisRef = this, property = delegatedProperties[49], value)
    }

    fun setIS_NEW_USER_SIGN_IN_FOR_REFER_EARN(value: Boolean) {
        IS_NEW_USER_SIGN_IN_FOR_REFER_EARN_delegate.write(thisRef = this, property = delegatedProperties[52], value)
    }

    fun setIS_DEFAULT_BROWSER_SKIP_OR_SET(value: Boolean) {
        IS_DEFAULT_BROWSER_SKIP_OR_SET_delegate.write(thisRef = this, property = delegatedProperties[57], value)
    }

    fun setIS_NEW_USER_FROM_FIREBASE(value: Boolean) {
        IS_NEW_USER_FROM_FIREBASE_delegate.write(thisRef = this, property = delegatedProperties[62], value)
    }

    fun setIS_NEW_USER_FROM_FIREBASE_FOR_ONE_DAY_FREE(value: Boolean) {
        IS_NEW_USER_FROM_FIREBASE_FOR_ONE_DAY_FREE_delegate.write(thisRef = this, property = delegatedProperties[63], value)
    }

    /**
     * This setter uses index 71 while the next one uses 69, so the order of setters in the file
     * does not follow index order. Check the literal in each call instead of counting positions.
     */
    fun setGENERATE_ACCESS_CODE_CLICK_COUNT(value: Int) {
        GENERATE_ACCESS_CODE_CLICK_COUNT_delegate.write(thisRef = this, property = delegatedProperties[71], value)
    }

    fun setMAIN_ACTIVITY_OPEN_COUNT(value: Int) {
        MAIN_ACTIVITY_OPEN_COUNT_delegate.write(thisRef = this, property = delegatedProperties[69], value)
    }

    fun setIS_FIRST_TIME_PREMIUM_UPLOAD_TO_FB(value: Boolean) {
        IS_FIRST_TIME_PREMIUM_UPLOAD_TO_FB_delegate.write(thisRef = this, property = delegatedProperties[85], value)
    }

    fun setIS_FIRST_TIME_PREMIUM_ACTICE(value: Boolean) {
        IS_FIRST_TIME_PREMIUM_ACTICE_delegate.write(thisRef = this, property = delegatedProperties[86], value)
    }

    fun setIS_USER_OPEN_SPLASH_SECOND_TIME(value: Boolean) {
        IS_USER_OPEN_SPLASH_SECOND_TIME_delegate.write(thisRef = this, property = delegatedProperties[90], value)
    }

    fun setFACTORY_RESET_EMAIL_SENT_STATUS(value: Boolean) {
        FACTORY_RESET_EMAIL_SENT_STATUS_delegate.write(thisRef = this, property = delegatedProperties[92], value)
    }

    /**
     * Despite the word TIME, this value is an Int, unlike the Long timestamp setters such as
     * setFIRST_TIME_PREMIUM_USED_TIME_STEMP.
     */
    fun setHELP_ME_SELECTED_TIME(value: Int) {
        HELP_ME_SELECTED_TIME_delegate.write(thisRef = this, property = delegatedProperties[93], value)
    }

    /**
     * Indices 29 to 32 here, and 20 and 21 below, come after setters using 92 and 93, which is
     * another case of file order and index order disagreeing.
     */
    fun setIS_UNSUPPORETED_BORSER_BLOCK_ON(value: Boolean) {
        IS_UNSUPPORETED_BORSER_BLOCK_ON_delegate.write(thisRef = this, property = delegatedProperties[29], value)
    }

    fun setIS_CHILD_SHOW_ARTICAL_BUTTON_ON(value: Boolean) {
        IS_CHILD_SHOW_ARTICAL_BUTTON_ON_delegate.write(thisRef = this, property = delegatedProperties[30], value)
    }

    fun setIS_VPN_SWITCH_ON(value: Boolean) {
        IS_VPN_SWITCH_ON_delegate.write(thisRef = this, property = delegatedProperties[31], value)
    }

    fun setIS_VPN_SERVICE_ACTIVE(value: Boolean) {
        IS_VPN_SERVICE_ACTIVE_delegate.write(thisRef = this, property = delegatedProperties[32], value)
    }

    fun setIS_BLOCK_WD_SHOW(value: Boolean) {
        IS_BLOCK_WD_SHOW_delegate.write(thisRef = this, property = delegatedProperties[20], value)
    }

    fun setIS_BLOCK_WD_SHOW_PW(value: Boolean) {
        IS_BLOCK_WD_SHOW_PW_delegate.write(thisRef = this, property = delegatedProperties[21], value)
    }

    /**
     * A Long is required, so a millisecond epoch value such as one from System.currentTimeMillis()
     * fits without truncation, which an Int setter could not hold.
     */
    fun setFIRST_TIME_PREMIUM_USED_TIME_STEMP(value: Long) {
        FIRST_TIME_PREMIUM_USED_TIME_STEMP_delegate.write(thisRef = this, property = delegatedProperties[84], value)
    }

    fun setIS_NO_VPN_SAFE_SEARCH_ON(value: Boolean) {
        IS_NO_VPN_SAFE_SEARCH_ON_delegate.write(thisRef = this, property = delegatedProperties[97], value)
    }

    /**
     * The chat setters from here to setCHAT_OTO_CHAT_START_TIME use the contiguous indices 98 to
     * 102.
     */
    fun setCHAT_USERNAME(value: String) {
        CHAT_USERNAME_delegate.write(thisRef = this, property = delegatedProperties[98], value)
    }

    fun setCHAT_OTO_CONNECTION_THREAD_ID(value: String) {
        CHAT_OTO_CONNECTION_THREAD_ID_delegate.write(thisRef = this, property = delegatedProperties[99], value)
    }

    fun setCHAT_OTO_CONNECTION_THREAD_ROLE(value: String) {
        CHAT_OTO_CONNECTION_THREAD_ROLE_delegate.write(thisRef = this, property = delegatedProperties[100], value)
    }

    fun setCHAT_OTO_OTHER_USER_DATA(value: String) {
        CHAT_OTO_OTHER_USER_DATA_delegate.write(thisRef = this, property = delegatedProperties[101], value)
    }

    /**
     * The value type is Boolean, so it stores a flag, not a clock reading, whatever the name says.
     */
    fun setCHAT_OTO_CHAT_START_TIME(value: Boolean) {
        CHAT_OTO_CHAT_START_TIME_delegate.write(thisRef = this, property = delegatedProperties[102], value)
    }

    /**
     * There is no increment logic here, and the passed value replaces whatever was written before.
     * A caller raising a count from 3 must pass 4 itself.
     */
    fun setDISPLAY_FACEBOOK_AD_COUNT(value: Int) {
        DISPLAY_FACEBOOK_AD_COUNT_delegate.write(thisRef = this, property = delegatedProperties[104], value)
    }

    fun setDISPLAY_TORLELIO_AD_COUNT(value: Int) {
        DISPLAY_TORLELIO_AD_COUNT_delegate.write(thisRef = this, property = delegatedProperties[105], value)
    }

    /**
     * Same overwrite rule as the ad counters above: the Int given is written as is, with no upper
     * bound or check for negative numbers.
     */
    fun setCHAT_DISCAIMER_ONE_TIME_DIALOG_COUNT(value: Int) {
        CHAT_DISCAIMER_ONE_TIME_DIALOG_COUNT_delegate.write(thisRef = this, property = delegatedProperties[106], value)
    }

    fun setDEVICE_INFO_PUSH_ID(value: String) {
        DEVICE_INFO_PUSH_ID_delegate.write(thisRef = this, property = delegatedProperties[107], value)
    }

    /**
     * This setter sits at index 108 right after setDEVICE_INFO_PUSH_ID at 107, but it uses its own
     * delegate, so the two values are written independently.
     */
    fun setDEVICE_INFO_PUSH_ID_NEW_DB(value: String) {
        DEVICE_INFO_PUSH_ID_NEW_DB_delegate.write(thisRef = this, property = delegatedProperties[108], value)
    }

    /**
     * A Long time written at index 112; indices 109 to 111 are not used by any setter in this
     * class.
     */
    fun setLAST_CHAT_REQUEST_NOTIFICATION_TIME(value: Long) {
        LAST_CHAT_REQUEST_NOTIFICATION_TIME_delegate.write(thisRef = this, property = delegatedProperties[112], value)
    }

    /**
     * The three purchase setters use indices 123, 124 and 125. Each is written separately, so
     * recording a purchase fully takes all three calls.
     */
    fun setGOOGLE_PURCHASED_SUBSCRIPTION_TOKEN(value: String) {
        GOOGLE_PURCHASED_SUBSCRIPTION_TOKEN_delegate.write(thisRef = this, property = delegatedProperties[123], value)
    }

    fun setGOOGLE_PURCHASED_PLAN_NAME(value: String) {
        GOOGLE_PURCHASED_PLAN_NAME_delegate.write(thisRef = this, property = delegatedProperties[124], value)
    }

    fun setGOOGLE_PREIMUM_PALAN_PURCHASED_ORDER_ID(value: String) {
        GOOGLE_PREIMUM_PALAN_PURCHASED_ORDER_ID_delegate.write(thisRef = this, property = delegatedProperties[125], value)
    }

    /**
     * Writes a Boolean at index 129, directly before the banner count setters at 130 and 131.
     */
    fun setELIGIBAL_FOR_STREAK_DATE_SET(value: Boolean) {
        ELIGIBAL_FOR_STREAK_DATE_SET_delegate.write(thisRef = this, property = delegatedProperties[129], value)
    }

    fun setMAIN_SCREEN_BANNER_SHOW_COUNT(value: Int) {
        MAIN_SCREEN_BANNER_SHOW_COUNT_delegate.write(thisRef = this, property = delegatedProperties[130], value)
    }

    fun setMAIN_SCREEN_IRON_SOURCE_BANNER_AD_SHOW_COUNT(value: Int) {
        MAIN_SCREEN_IRON_SOURCE_BANNER_AD_SHOW_COUNT_delegate.write(thisRef = this, property = delegatedProperties[131], value)
    }

    /**
     * The index value is written as a plain Int. Nothing here keeps it within the length of any
     * list it might point into.
     */
    fun setMAIN_SCREEN_MOTIVATION_CONTENT_VIDEO_WATCH_INDEX(value: Int) {
        MAIN_SCREEN_MOTIVATION_CONTENT_VIDEO_WATCH_INDEX_delegate.write(thisRef = this, property = delegatedProperties[135], value)
    }

    /**
     * The reason is an Int code passed straight through; no range check is done on it.
     */
    fun setCANCEL_SUBSCRIPTION_REASON(value: Int) {
        CANCEL_SUBSCRIPTION_REASON_delegate.write(thisRef = this, property = delegatedProperties[140], value)
    }

    /**
     * A Long timestamp at index 142, matching the other TIME_STEMP setter in taking a Long.
     */
    fun setFIRST_TIME_NEW_USER_OPEN_APP_TIME_STEMP(value: Long) {
        FIRST_TIME_NEW_USER_OPEN_APP_TIME_STEMP_delegate.write(thisRef = this, property = delegatedProperties[142], value)
    }

    fun setIS_FRIENDEMAIL_UNSUBSCRIBE(value: Boolean) {
        IS_FRIENDEMAIL_UNSUBSCRIBE_delegate.write(thisRef = this, property = delegatedProperties[147], value)
    }

    fun setFEED_SECRET_KEY(value: String) {
        FEED_SECRET_KEY_delegate.write(thisRef = this, property = delegatedProperties[156], value)
    }

    fun setIS_APP_FLYER_PURCHES_EVENT_LOG(value: Boolean) {
        IS_APP_FLYER_PURCHES_EVENT_LOG_delegate.write(thisRef = this, property = delegatedProperties[163], value)
    }

    /**
     * The same write call as the one-line setters, only spread over several lines; the argument
     * order is unchanged.
     */
    fun setIS_APP_FLYER_START_TRIAL_EVENT_LOG(value: Boolean) {
        IS_APP_FLYER_START_TRIAL_EVENT_LOG_delegate.write(
            thisRef = this,
            property = delegatedProperties[164],
            value
        )
    }

    fun setIS_BROWSER_SERVAY_GIVEN(value: Boolean) {
        IS_BROWSER_SERVAY_GIVEN_delegate.write(thisRef = this, property = delegatedProperties[165], value)
    }

    fun setIS_BW_SCROLL_DOWN_HINT_NEED_TO_SHOW(value: Boolean) {
        IS_BW_SCROLL_DOWN_HINT_NEED_TO_SHOW_delegate.write(
            thisRef = this,
            property = delegatedProperties[167],
            value
        )
    }

    /**
     * The three setters from here down use indices 178, 177 and 176, descending, in the order they
     * appear in the file.
     */
    fun setCREATE_STRIPE_CUSTOMER_PORTAL_NEW_URL(value: String) {
        CREATE_STRIPE_CUSTOMER_PORTAL_NEW_URL_delegate.write(
            thisRef = this,
            property = delegatedProperties[178],
            value
        )
    }

    /**
     * Index 177 sits between the portal URL setter at 178 and the feed post setter at 176.
     */
    fun setIS_USER_SHOW_SUPPORTED_BROWSER_DIALOG(value: Boolean) {
        IS_USER_SHOW_SUPPORTED_BROWSER_DIALOG_delegate.write(
            thisRef = this,
            property = delegatedProperties[177],
            value
        )
    }

    fun setIS_USER_POST_IN_FEED(value: Boolean) {
        IS_USER_POST_IN_FEED_delegate.write(thisRef = this, property = delegatedProperties[176], value)
    }

    /**
     * A Boolean at index 185. The call has the same three-argument form as every other setter.
     */
    fun setIS_REVENUECAT_PURCHASE_SYNC(value: Boolean) {
        IS_REVENUECAT_PURCHASE_SYNC_delegate.write(
            thisRef = this,
            property = delegatedProperties[185],
            value
        )
    }

    /**
     * The token is written as the full String passed in, with no trimming or length limit applied
     * here.
     */
    fun setFIREBASE_AUTH_ID_TOKEN(value: String) {
        FIREBASE_AUTH_ID_TOKEN_delegate.write(thisRef = this, property = delegatedProperties[186], value)
    }

    /**
     * Duration in seconds is an Int and is kept apart from the Long date set just below. Writing
     * 120 here leaves the stored date as it was, so a caller resetting daily usage must call both
     * setters.
     */
    fun setFEED_USED_DURATION_IN_SECONDS(value: Int) {
        FEED_USED_DURATION_IN_SECONDS_delegate.write(thisRef = this, property = delegatedProperties[188], value)
    }

    fun setFEED_USED_DATE(value: Long) {
        FEED_USED_DATE_delegate.write(thisRef = this, property = delegatedProperties[189], value)
    }

    /**
     * A Boolean at index 190, between the feed date at 189 and the API data strings at 191 and
     * 192.
     */
    fun setIN_APP_BROWSER_BLOCKING_SWITCH_STATUS(value: Boolean) {
        IN_APP_BROWSER_BLOCKING_SWITCH_STATUS_delegate.write(
            thisRef = this,
            property = delegatedProperties[190],
            value
        )
    }

    /**
     * A whole API result is written as one String. Each call replaces the earlier string entirely
     * instead of merging into it.
     */
    fun setGET_ANDROID_USER_API_DATA(value: String) {
        GET_ANDROID_USER_API_DATA_delegate.write(thisRef = this, property = delegatedProperties[191], value)
    }

    fun setGET_KEYWORD_WEBSITE_APP_API_DATA(value: String) {
        GET_KEYWORD_WEBSITE_APP_API_DATA_delegate.write(
            thisRef = this,
            property = delegatedProperties[192],
            value
        )
    }

    /**
     * Like the two API data setters before it, the goal data is a single String that is
     * overwritten on every call.
     */
    fun setGOAL_SETTING_CURRENT_DATA(value: String) {
        GOAL_SETTING_CURRENT_DATA_delegate.write(thisRef = this, property = delegatedProperties[193], value)
    }

    fun setIS_SUBSCRIBE_TO_NEWSLETTER(value: Boolean) {
        IS_SUBSCRIBE_TO_NEWSLETTER_delegate.write(
            thisRef = this,
            property = delegatedProperties[194],
            value
        )
    }

    fun setIS_BLOCK_ONE_DAY_DIALOG_SHOW(value: Boolean) {
        IS_BLOCK_ONE_DAY_DIALOG_SHOW_delegate.write(
            thisRef = this,
            property = delegatedProperties[195],
            value
        )
    }

    /**
     * Index 197 follows 195, so index 196 is skipped. The quiz flag below then uses 199, skipping
     * 198.
     */
    fun setIS_FIRST_TIME_LONG_SENTENCE_SET(value: Boolean) {
        IS_FIRST_TIME_LONG_SENTENCE_SET_delegate.write(
            thisRef = this,
            property = delegatedProperties[197],
            value
        )
    }

    fun setIS_QUIZ_COMPLETED(value: Boolean) {
        IS_QUIZ_COMPLETED_delegate.write(thisRef = this, property = delegatedProperties[199], value)
    }

    /**
     * The two intro offer timers take Long values at indices 200 and 201, the highest indices any
     * setter in this class uses.
     */
    fun setINTRO_PURCHASE_OFFER_START_TIMER(value: Long) {
        INTRO_PURCHASE_OFFER_START_TIMER_delegate.write(
            thisRef = this,
            property = delegatedProperties[200],
            value
        )
    }

    /**
     * Writes through a different delegate from the first offer timer, so starting the second timer
     * does not change or reset the first.
     */
    fun setINTRO_PURCHASE_SECOND_OFFER_START_TIMER(value: Long) {
        INTRO_PURCHASE_SECOND_OFFER_START_TIMER_delegate.write(
            thisRef = this,
            property = delegatedProperties[201],
            value
        )
    }


}
