/*
 * Reducer holding one nav item; applying it returns a state copy with that item selected.
 */
package mainactivity

import org.syretec.torlelio.features.mainActivityPage.data.MainActivityNavItemModel

class SelectNavItemReducer(val navItem: MainActivityNavItemModel) : Function1<MainActivityState, MainActivityState> {
    override fun invoke(state: MainActivityState): MainActivityState {
        return state.copy(selectedNavItem = navItem)
    }
}
