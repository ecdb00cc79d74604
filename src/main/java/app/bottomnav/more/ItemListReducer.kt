/*
 * Reducer that stores the loaded list of bottom-navigation "more" items in the state's
 * bottomNavigationMoreItemList, replacing whatever Async value it held before.
 */
package app.bottomnav.more

import com.airbnb.mvrx.Async
import org.syretec.torlelio.features.newBottomNavMore.data.NewBottomNavigationMoreItemModel

object ItemListReducer : (NewBottomNavigationMoreState, Async<List<NewBottomNavigationMoreItemModel>>) -> NewBottomNavigationMoreState {
    override fun invoke(
        state: NewBottomNavigationMoreState,
        it: Async<List<NewBottomNavigationMoreItemModel>>,
    ) = state.copy(bottomNavigationMoreItemList = it)
}
