/*
 * Reducer that stores an Async result for the social media list into the state.
 */
package app.torlelio.settings

import com.airbnb.mvrx.Async
import org.syretec.torlelio.features.newTorleLioSettingActivity.data.NewTorleLioSettingItemModel

object SetSocialMediaListReducer :
    (NewTorleLioSettingState, Async<List<NewTorleLioSettingItemModel>>) -> NewTorleLioSettingState {
    /**
     * Only that field changes; the main settings list and isLoading are kept as they were.
     */
    override fun invoke(
        state: NewTorleLioSettingState,
        data: Async<List<NewTorleLioSettingItemModel>>
    ) = state.copy(newTorleLioSettingSocialMediaList = data)
}
