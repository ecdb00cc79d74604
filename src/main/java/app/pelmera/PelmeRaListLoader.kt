/*
 * Fetches the signed-in user's streaks, sorts them by end time with the newest first, and groups
 * them into a map keyed by four-digit year, with the newest year first. Items are appended in
 * sorted order, so the nested comparator also sets the order within each year's list.
 */
package app.pelmera

import com.google.firebase.auth.FirebaseUser
import logging.AppLogger
import org.syretec.torlelio.features.streakInfo.goalSetting.data.AllStreakData
import org.syretec.torlelio.features.streakInfo.goalSetting.data.GetStreakApiData
import org.syretec.torlelio.features.streakInfo.strekHistory.PelmeRaViewModel
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import app.blocker.prompts.CommonUtils
import java.util.Collections
import java.util.Comparator
import java.util.TreeMap

class PelmeRaListLoader internal constructor(
    private val model: PelmeRaViewModel
) {
    suspend operator fun invoke(): TreeMap<String, ArrayList<AllStreakData>> {
        val currentUser: FirebaseUser? = CommonUtils.getCurrentUser()
        val userId = currentUser?.uid ?: ""

        val response = model.apiCalls.getStreak(GetStreakApiData(userId))
        val streakResponse = response.body()
        val allStreak = streakResponse?.data?.allStreak
        val result = if (allStreak != null) {
            allStreak.sortedWith(EndTimeComparator())
        } else null

        // Streaks grouped by year of their end time, newest year first
        val map = TreeMap<String, ArrayList<AllStreakData>>(Collections.reverseOrder())

        AppLogger.log("==>history $result")
        // A streak with no end time is filed under the year of the current clock time.
        result?.forEach { data ->
            val yearLabel = DateTimeFormat.forPattern("yyyy").print(
                DateTime(data.endTime ?: DateTime().millis)
            )
            if (map[yearLabel] != null) {
                map[yearLabel]?.add(data)
            } else {
                map[yearLabel] = arrayListOf(data)
            }
        }
        return map
    }
    class EndTimeComparator : Comparator<AllStreakData> {
        override fun compare(first: AllStreakData, second: AllStreakData): Int {
            // The arguments are swapped to sort in descending order: for end times 100 and 200,
            // the 200 comes first. compareValues ranks null lowest, so streaks with no end time
            // land last.
            return compareValues(second.endTime, first.endTime)
        }
    }
}
