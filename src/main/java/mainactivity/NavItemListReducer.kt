/*
 * Mavericks reducer that stores a new async nav item list, returning a state copy with the
 * selected item unchanged.
 */
package mainactivity

import com.airbnb.mvrx.Async
import org.syretec.torlelio.features.mainActivityPage.data.MainActivityNavItemModel

class NavItemListReducer : Function2<MainActivityState, Async<List<MainActivityNavItemModel>>, MainActivityState> {
    override fun invoke(state: MainActivityState, navItemList: Async<List<MainActivityNavItemModel>>): MainActivityState {
        return state.copy(mainActivityNavItemList = navItemList)
    }
}
