/*
 * Reducer that stores an Async result for the main settings list into the state.
 */
package app.torlelio.settings

import com.airbnb.mvrx.Async
import org.syretec.torlelio.features.newTorleLioSettingActivity.data.NewTorleLioSettingItemModel

object SetItemListReducer :
    (NewTorleLioSettingState, Async<List<NewTorleLioSettingItemModel>>) -> NewTorleLioSettingState {
    /**
     * Only that field changes; the social media list and isLoading are kept as they were.
     */
    override fun invoke(
        state: NewTorleLioSettingState,
        data: Async<List<NewTorleLioSettingItemModel>>
    ) = state.copy(newTorleLioSettingItemList = data)
}
