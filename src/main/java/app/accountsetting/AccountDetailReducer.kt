/*
 * Reducer that replaces only the account detail list in the state with the given async result,
 * leaving other fields unchanged.
 */
package app.accountsetting

import com.airbnb.mvrx.Async

object AccountDetailReducer : Function2<NewAccountSettingState, Async<ArrayList<Pair<String, String>>>,
    NewAccountSettingState> {
    override fun invoke(state: NewAccountSettingState, data: Async<ArrayList<Pair<String, String>>>,):
        NewAccountSettingState = state.copy(
            accountDetailList = data
    )
}
