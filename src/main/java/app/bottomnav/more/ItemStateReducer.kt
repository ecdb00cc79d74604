/*
 * Reducer that stores the loaded list in the state's otherAppItemList field, replacing the
 * previous Async value through a data-class copy.
 */
package app.bottomnav.more

import com.airbnb.mvrx.Async
import org.syretec.torlelio.features.newBottomNavMore.data.NewBottomNavigationMoreItemModel

object ItemStateReducer : (NewBottomNavigationMoreState, Async<List<NewBottomNavigationMoreItemModel>>) -> NewBottomNavigationMoreState {
    override fun invoke(
        state: NewBottomNavigationMoreState,
        it: Async<List<NewBottomNavigationMoreItemModel>>,
    ) = state.copy(otherAppItemList = it)
}
