/*
 * Reducer that stores any Async result, whether Loading, Success or Fail, in
 * torleLioOtherPlatformItemList, leaving the other two lists as they were.
 */
package app.bottomnav.more

import com.airbnb.mvrx.Async
import org.syretec.torlelio.features.newBottomNavMore.data.NewBottomNavigationMoreItemModel

/**
 * Same shape as ItemListReducer but writes torleLioOtherPlatformItemList.
 */
object StateItemListReducer : (NewBottomNavigationMoreState, Async<List<NewBottomNavigationMoreItemModel>>) -> NewBottomNavigationMoreState {
    /**
     * copy returns a new state instead of changing the old one, which Mavericks state requires.
     */
    override fun invoke(
        state: NewBottomNavigationMoreState,
        it: Async<List<NewBottomNavigationMoreItemModel>>,
    ) = state.copy(torleLioOtherPlatformItemList = it)
}
