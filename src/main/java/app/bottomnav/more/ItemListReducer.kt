package app.bottomnav.more

import b3.b_2
import org.syretec.torlelio.features.newBottomNavMore.data.NewBottomNavigationMoreItemModel

/**
 * Stores the wrapped list as given, without unwrapping it, replacing the previous value.
 */
object ItemListReducer : (NewBottomNavigationMoreState, b_2<List<NewBottomNavigationMoreItemModel>>) -> NewBottomNavigationMoreState {
    override fun invoke(
        state: NewBottomNavigationMoreState,
        it: b_2<List<NewBottomNavigationMoreItemModel>>,
    ) = state.copy(bottomNavigationMoreItemList = it)
}
