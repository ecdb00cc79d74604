/*
 * Handles a confirmed relapse: it logs the click to analytics, asks the view model to relapse, and
 * then hides the relapse dialog. The dialog closes only after relapse() returns, so an exception
 * there leaves it open.
 */
package app.goalsetting.ui

import androidx.compose.runtime.MutableState
import app.analytics.AnalyticsLogger
import org.syretec.torlelio.features.streakInfo.goalSetting.GoalSettingPageViewModel

class RelapseAction(
    private val viewModel: GoalSettingPageViewModel,
    private val showRelapseDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        AnalyticsLogger.logPageClick("Streak", "GoalSettingPageFragment", "relapsed")
        viewModel.relapse()
        showRelapseDialog.value = false
    }
}
