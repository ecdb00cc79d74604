/*
 * Immutable Mavericks state for the goal setting page: preformatted streak strings that default to
 * zero, the relapse reset's async result starting Uninitialized, and a loading flag.
 */
package goalsetting

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import app.posting.PostingErrorMessageAndStatusCode

data class GoalSettingPageState(
    val currentStreakDay: String = "0d",
    val currentStreakHours: String = "00h 00m",
    val longestStreakDay: String = "0d",
    val longestStreakHours: String = "00h 00m",
    val isRelapseLoading: Async<PostingErrorMessageAndStatusCode> = Uninitialized,
    val isLoading: Boolean = false,
) : MavericksState
