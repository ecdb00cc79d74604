/*
 * Loads DailyBlockScreenLimitData from its JSON copy in shared preferences, so callers always get
 * a non-null object.
 */
package torlelio.dailylimit

import app.blocker.DailyBlockScreenLimitData
import app.blocker.prompts.CommonUtils
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

object DailyLimitRepository {

    fun getDailyBlockScreenLimitData(): DailyBlockScreenLimitData {
        with(CommonUtils) {

            var dailyBlockScreenLimitData = fromJson<DailyBlockScreenLimitData>(
                TorleLioAppSharePref.BLOCK_WINDOW_DAILY_LIMIT_DATA
            )
            // When no stored data parses, a default object is built and saved right away, so later
            // reads find it.
            if (dailyBlockScreenLimitData == null) {
                dailyBlockScreenLimitData = DailyBlockScreenLimitData()
                TorleLioAppSharePref.BLOCK_WINDOW_DAILY_LIMIT_DATA = toJson(dailyBlockScreenLimitData)
            }

            return dailyBlockScreenLimitData
        }
    }

}
