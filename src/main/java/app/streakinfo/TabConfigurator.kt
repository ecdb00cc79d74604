package app.streakinfo

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.syretec.torlelio.R
import org.syretec.torlelio.features.streakInfo.streakInfoMain.StreakInfoFragment

/**
 * Titles the streak tabs in the order of StreakInfoViewModel.getFragments: goal, history,
 * leaderboard.
 */
class TabConfigurator(val fragment: StreakInfoFragment) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = fragment.getString(TAB_TITLES[position])
    }

    companion object {
        val TAB_TITLES = intArrayOf(
            R.string.text_goal_setting,
            R.string.text_pat_history,
            R.string.text_leaderboard
        )
    }
}
