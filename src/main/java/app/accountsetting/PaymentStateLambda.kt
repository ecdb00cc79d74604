/*
 * A reducer that puts the asynchronous subscription detail result into the account-setting state
 * and keeps all other fields.
 */
package app.accountsetting

import com.airbnb.mvrx.Async

object PaymentStateLambda : (NewAccountSettingState, Async<ArrayList<Pair<String, String>>>) -> NewAccountSettingState {
    override fun invoke(
        state: NewAccountSettingState,
        it: Async<ArrayList<Pair<String, String>>>,
    ): NewAccountSettingState {
        return state.copy(subscriptionDetailList = it)
    }
}
