package app.streak.leaderboard

import androidx.fragment.app.Fragment
import b3.C_2
import b3.n_2
import org.syretec.torlelio.features.streakInfo.streakLeaderBoard.StreakLeaderBoardViewModel
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * Looks the view model up lazily for the delegated property. It is keyed by the view model class
 * name, typed with StreakLeaderBoardState, and built by factory.
 */
class ViewModelDelegate(
    private val viewModelClass: KClass<StreakLeaderBoardViewModel>,
    private val factory: (C_2) -> StreakLeaderBoardViewModel
) {
    operator fun provideDelegate(
        fragment: Fragment,
        property: KProperty<*>
    ): Lazy<StreakLeaderBoardViewModel> {
        return n_2.a.a(
            fragment,
            property,
            viewModelClass,
            { viewModelClass.java.name },
            StreakLeaderBoardState::class,
            factory
        )
    }
}
