package goalsetting

import org.syretec.torlelio.features.streakInfo.goalSetting.GoalSettingPageViewModel
import org.syretec.torlelio.features.streakInfo.goalSetting.data.ResetStreakApiData
import app.posting.PostingErrorMessageAndStatusCode
import app.blocker.prompts.CommonUtils

/**
 * Resets the current user's streak as relapsed; on success the user data is fetched
 * again and the streak data reloaded.
 */
class RelapseResetJob(private val viewModel: GoalSettingPageViewModel) {
    suspend operator fun invoke(): PostingErrorMessageAndStatusCode {
        val response = viewModel.apiCalls.resetStreak(
            data = ResetStreakApiData(
                uid = CommonUtils.getCurrentUser()?.uid.orEmpty(),
                type = "relapsed",
            ),
        )

        // A missing body counts as a failure, the same as any status other than success.
        return if (response.body()?.status == "success") {
            // Streak data is reloaded only when the fetched user and its data are both non-null.
            viewModel.torleLioApiCalls.fetchAndroidUser(viewModel.viewModelScope) {
                if (it != null) {
                    if (it.data != null) {
                        viewModel.loadStreakData()
                    }
                }
            }
            // The fragment reloads streak data when showErrorMessage is "success". postingSuccessCode
            // is 2 on both outcomes.
            PostingErrorMessageAndStatusCode(
                showErrorMessage = "success",
                postingSuccessCode = 2,
            )
        } else {
            PostingErrorMessageAndStatusCode(
                showErrorMessage = "error",
                postingSuccessCode = 2,
            )
        }
    }
}
