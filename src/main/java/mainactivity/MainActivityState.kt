/*
 * Mavericks state for the main screen: an async nav item list starting Uninitialized, plus a
 * nullable selected item.
 */
package mainactivity

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import org.syretec.torlelio.features.mainActivityPage.data.MainActivityNavItemModel

data class MainActivityState(
    val mainActivityNavItemList: Async<List<MainActivityNavItemModel>> = Uninitialized,
    val selectedNavItem: MainActivityNavItemModel? = null
) : MavericksState
