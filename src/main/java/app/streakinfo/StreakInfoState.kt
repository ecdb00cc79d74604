/*
 * Holds the immutable Mavericks state for the streak screen. Streak counts and network results
 * start as Uninitialized. The title and button text are read from string resources whenever a
 * state is constructed, so the application context must be available by then.
 */
package app.streakinfo

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication

data class StreakInfoState(
    val currentStreakCount: Async<Long> = Uninitialized,
    val bestStreakCount: Async<Long> = Uninitialized,
    val getAuthenticationKeyFromMongo: Async<String> = Uninitialized,
    val networkCallStatusMessage: Async<String> = Uninitialized,
    val toolBarTitle: String = BlockerApplication.context().getString(R.string.my_streak),
    val startStreakButtonText: String = BlockerApplication.context().getString(R.string.reset_today),
    val isAddWidgetVisiable: Boolean = false,
    val isSetChatUserNameCardVisiable: Boolean = false,
    val isRedirectToAccountAbilityWeekdaySetPage: Boolean = false
) : MavericksState
