/*
 * Lets a property declared with "by ViewModelDelegate(...)" in StreakLeaderBoardFragment get a
 * lazy StreakLeaderBoardViewModel from the Mavericks delegate factory.
 */
package app.streak.leaderboard

import com.airbnb.mvrx.InternalMavericksApi
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksStateFactory
import org.syretec.torlelio.features.streakInfo.streakLeaderBoard.StreakLeaderBoardViewModel
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

@OptIn(InternalMavericksApi::class)
class ViewModelDelegate(
    private val viewModelClass: KClass<StreakLeaderBoardViewModel>,
    private val factory: (MavericksStateFactory<StreakLeaderBoardViewModel, StreakLeaderBoardState>) -> StreakLeaderBoardViewModel
) {
    operator fun provideDelegate(
        fragment: StreakLeaderBoardFragment,
        property: KProperty<*>
    ): Lazy<StreakLeaderBoardViewModel> {
        // Uses the view model's class name as the key and StreakLeaderBoardState as the state
        // class, and passes the factory through to build the view model.
        return Mavericks.viewModelDelegateFactory.createLazyViewModel(
            fragment,
            property,
            viewModelClass,
            { viewModelClass.java.name },
            StreakLeaderBoardState::class,
            false,
            factory
        )
    }
}
