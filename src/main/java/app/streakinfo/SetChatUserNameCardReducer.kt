/*
 * Copies the card-visibility result into state, treating loading or failure as hidden.
 */
package app.streakinfo

import com.airbnb.mvrx.Async

object SetChatUserNameCardReducer {

    operator fun invoke(state: StreakInfoState, result: Async<Boolean>) =
        state.copy(isSetChatUserNameCardVisiable = result.invoke() ?: false)

}
