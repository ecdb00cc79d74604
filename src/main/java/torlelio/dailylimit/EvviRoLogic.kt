/*
 * Decides whether the EvviRo feature is available by combining three checks. The first is
 * subscription status, where a start time before a fixed cutoff also counts as subscribed. The
 * second is a 24-hour trial window from account creation or first call. The third is a per-day
 * counter. The counter and the start time live in DailyBlockScreenLimitData, which is stored as
 * JSON under BLOCK_WINDOW_DAILY_LIMIT_DATA; each function reads it again from preferences. Nothing
 * in this object decrements the counter. For a new day's refill to count, resetDailyLimitIfNewDay
 * must run before isEvviRoActive reads evviRoDailyLimit.
 */
package torlelio.dailylimit

import app.blocker.DailyBlockScreenLimitData
import app.blocker.prompts.CommonUtils
import org.joda.time.DateTime
import org.joda.time.Interval
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.FirebaseUserMetadata
import java.text.SimpleDateFormat
import java.util.Date
import logging.AppLogger
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

object EvviRoLogic {

    /**
     * Refills the daily count to 5 once the calendar date of evviRoLastTime differs from
     * today. Subscribers and users inside the trial window are skipped.
     */
    fun resetDailyLimitIfNewDay() {
        // Returning here leaves the stored data untouched, so the counter is refilled only for
        // users who are neither subscribed nor in the trial.
        if (isSubscriptionActive() || isWithinTrialWindow()) return

        val dataDaily = DailyLimitRepository.getDailyBlockScreenLimitData()
        val lastTime = dataDaily.evviRoLastTime
        val currentTime = System.currentTimeMillis()

        // Both timestamps are formatted in the device's default time zone, so the day changes at
        // local midnight. Last 23:50 and now 00:10 the next day give different strings and trigger
        // a refill; 00:10 and 23:50 on the same day do not.
        val lastDay = SimpleDateFormat("yyyy-MM-dd").format(Date(lastTime))
        val currentDay = SimpleDateFormat("yyyy-MM-dd").format(Date(currentTime))

        if (currentDay != lastDay) {
            // Stamping the refill time makes later calls on the same day compare equal, so the
            // count is not refilled again, even after it reaches zero.
            dataDaily.evviRoLastTime = System.currentTimeMillis()
            dataDaily.evviRoDailyLimit = 5

            with(TorleLioAppSharePref) {
                BLOCK_WINDOW_DAILY_LIMIT_DATA = CommonUtils.toJson(dataDaily)
            }
        }
        AppLogger.logTree.log("==>dailyLimit ${dataDaily.evviRoLastTime}, ${dataDaily.evviRoLastTime}")
    }

    /**
     * True while the span from the start time to now counts at most 24 hours. The start is
     * firstTimeCalling, replaced by the current user's account creation time when that is present.
     */
    fun isWithinTrialWindow(): Boolean {
        var dailyBlockScreenLimitData = CommonUtils.fromJson<DailyBlockScreenLimitData>(
            TorleLioAppSharePref.BLOCK_WINDOW_DAILY_LIMIT_DATA
        )
        if (dailyBlockScreenLimitData == null) {
            dailyBlockScreenLimitData = DailyBlockScreenLimitData()
            TorleLioAppSharePref.BLOCK_WINDOW_DAILY_LIMIT_DATA =
                CommonUtils.toJson(dailyBlockScreenLimitData)
        }
        var time = dailyBlockScreenLimitData.firstTimeCalling
        try {
            val firebaseUser: FirebaseUser? = CommonUtils.currentUser
            // With no signed-in user or no metadata, the stored firstTimeCalling stays as the
            // start.
            firebaseUser?.metadata?.let {
                time = it.creationTimestamp
            }
            // standardHours counts whole hours only, so 24 h 59 min gives 24 and passes while 25 h
            // fails. A start later than now makes Joda's Interval throw, which the catch below
            // turns into true.
            return Interval(time, DateTime().millis).toDuration().standardHours <= 24
        } catch (e: Exception) {
            AppLogger.logTree.logError(e)
            // Any exception, including one from reading the current user, counts as being inside
            // the trial window.
            return true
        }

    }

    fun isEvviRoActive(): Boolean {
        AppLogger.logTree.log("==>EvviRo ${isSubscriptionActive()}, ${!isSubscriptionActive() and isWithinTrialWindow()}, ${DailyLimitRepository.getDailyBlockScreenLimitData().evviRoDailyLimit > 0}")
        // This is true when any one check holds: subscribed or old user, inside the trial window,
        // or a counter above zero. For example, a newer user past the trial with evviRoDailyLimit
        // 0 gets false.
        return isSubscriptionActive() || (!isSubscriptionActive() and isWithinTrialWindow()) || DailyLimitRepository.getDailyBlockScreenLimitData().evviRoDailyLimit > 0
    }

    fun isSubscriptionActive(): Boolean {
        var firstTimeCalling = 0L
        val firebaseUser: FirebaseUser? = CommonUtils.currentUser
        var userMetadata: FirebaseUserMetadata? = null
        if (firebaseUser != null) {
            userMetadata = firebaseUser.metadata
        }
        // Prefers the account's creation time from the signed-in user. Otherwise it falls back to the stored
        // firstTimeCalling, writing default data first if none exists.
        if (firebaseUser != null && userMetadata != null) firstTimeCalling = userMetadata.creationTimestamp else {
            var dailyBlockScreenLimitData = CommonUtils.fromJson<DailyBlockScreenLimitData>(
                TorleLioAppSharePref.BLOCK_WINDOW_DAILY_LIMIT_DATA
            )
            if (dailyBlockScreenLimitData == null) {
                dailyBlockScreenLimitData = DailyBlockScreenLimitData()
                TorleLioAppSharePref.BLOCK_WINDOW_DAILY_LIMIT_DATA =
                    CommonUtils.toJson(dailyBlockScreenLimitData)
            }
            firstTimeCalling = dailyBlockScreenLimitData.firstTimeCalling
        }
        // A start time below this fixed cutoff marks the user as old, and old users are treated as
        // subscribed.
        val oldUser = firstTimeCalling < 1652953836000

        // Either stored subscription flag or old-user status is enough. A true result also skips
        // the daily reset and makes isEvviRoActive true.
        return TorleLioAppSharePref.SUB_STATUS ||
                TorleLioAppSharePref.SUB_STATUS_LITE ||
                oldUser
    }

}
