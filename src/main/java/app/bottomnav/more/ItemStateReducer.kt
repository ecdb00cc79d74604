package app.bottomnav.more

import b3.b_2
import org.syretec.torlelio.features.newBottomNavMore.data.NewBottomNavigationMoreItemModel

/**
 * Same shape as ItemListReducer but writes otherAppItemList, so the two lists stay separate in
 * state.
 */
object ItemStateReducer : (NewBottomNavigationMoreState, b_2<List<NewBottomNavigationMoreItemModel>>) -> NewBottomNavigationMoreState {
    override fun invoke(
        state: NewBottomNavigationMoreState,
        it: b_2<List<NewBottomNavigationMoreItemModel>>,
    ) = state.copy(otherAppItemList = it)
}
