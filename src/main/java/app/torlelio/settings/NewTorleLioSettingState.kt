/*
 * Holds the settings screen state: the two lists as Async results, each Uninitialized until a load
 * starts, plus a separate loading flag.
 */
package app.torlelio.settings

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import org.syretec.torlelio.features.newTorleLioSettingActivity.data.NewTorleLioSettingItemModel

data class NewTorleLioSettingState(
    val newTorleLioSettingItemList: Async<List<NewTorleLioSettingItemModel>> = Uninitialized,
    val newTorleLioSettingSocialMediaList: Async<List<NewTorleLioSettingItemModel>> = Uninitialized,
    val isLoading: Boolean = false,
) : MavericksState
