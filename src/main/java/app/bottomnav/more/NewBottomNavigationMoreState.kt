package app.bottomnav.more

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import org.syretec.torlelio.features.newBottomNavMore.data.NewBottomNavigationMoreItemModel

/**
 * State of the More tab: its own entries, the product's other platforms and the sister apps.
 * Each list starts Uninitialized and is filled by its loader.
 */
data class NewBottomNavigationMoreState(
    val bottomNavigationMoreItemList: Async<List<NewBottomNavigationMoreItemModel>> = Uninitialized,
    val torleLioOtherPlatformItemList: Async<List<NewBottomNavigationMoreItemModel>> = Uninitialized,
    val otherAppItemList: Async<List<NewBottomNavigationMoreItemModel>> = Uninitialized,
) : MavericksState
