/*
 * Turns a loaded, year-grouped streak map into new screen state: it stores the Async result
 * unchanged and scans every streak in every year for the largest totalTime.
 */
package app.pelmera

import com.airbnb.mvrx.Async
import org.syretec.torlelio.features.streakInfo.goalSetting.data.AllStreakData
import java.util.TreeMap

object MaxStreakReducer : (PelmeRaState, Async<TreeMap<String, ArrayList<AllStreakData>>>) -> PelmeRaState {
    override fun invoke(
        prevState: PelmeRaState,
        result: Async<TreeMap<String, ArrayList<AllStreakData>>>
    ): PelmeRaState {
        // Longest total time over all streaks of every year
        var maxValue =0L
        result()?.forEach { (_, list) ->
            for (data in list) {
                // A missing total counts as zero, so when there is no value or no streaks,
                // maxStreak stays 0.
                maxValue = maxOf(maxValue, data.totalTime ?: 0L)
            }
        }
        return prevState.copy(
            pelmeRaList = result,
            maxStreak = maxValue
        )
    }
}
