/*
 * Clears the leaderboard list when the user pulls to refresh, then asks the fragment's view model
 * to reload.
 */
package app.streak.leaderboard

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.syretec.torlelio.features.streakInfo.streakLeaderBoard.StreakLeaderBoardViewModel

class StreakLeaderBoardRefreshListener(
	private val fragment: StreakLeaderBoardFragment
) : SwipeRefreshLayout.OnRefreshListener {
	override fun onRefresh() {
		fragment.adapter?.setList(arrayListOf())
		fragment.viewModel.refresh()
	}
}
