/*
 * Hosts the goal setting page in a ComposeView, logs an open event once its view exists, and
 * reacts to Mavericks view model state. When a relapse reset reports success, invalidate reloads
 * streak data and then clears the relapse status.
 */
package goalsetting

import app.analytics.AnalyticsLogger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import org.syretec.torlelio.features.streakInfo.goalSetting.GoalSettingPageViewModel

class GoalSettingPageFragment : Fragment(), MavericksView {
    private val viewModel: GoalSettingPageViewModel by fragmentViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent(GoalSettingComposables.pageContent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AnalyticsLogger.logEvent(
            "Streak",
            AnalyticsLogger.buildOpenParams("GoalSettingPageFragment"),
        )
    }

    override fun invalidate() {
        withState(viewModel) {
            val relapseLoading = it.isRelapseLoading()

            // Only the exact text "success" triggers the reload; a null result, "error" or any
            // other text leaves things unchanged here.
            if (relapseLoading?.showErrorMessage == "success") {
                viewModel.loadStreakData()
                viewModel.clearRelapseStatus()
            }
        }
    }
}
