/*
 * Holds the Mavericks state for the PelmeRa screen: the goal info list, the year-grouped streak
 * map and the longest streak total, which start as uninitialized or zero.
 */
package app.pelmera

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import org.syretec.torlelio.features.streakInfo.goalSetting.data.AllStreakData
import org.syretec.torlelio.features.streakInfo.goalSetting.data.GetUserGoalListDisplayData
import java.util.TreeMap

data class PelmeRaState(
    val pelmeRaInfoList: Async<List<GetUserGoalListDisplayData>> = Uninitialized,
    val pelmeRaList: Async<TreeMap<String, ArrayList<AllStreakData>>> = Uninitialized,
    val maxStreak : Long? = 0
) : MavericksState
