/*
 * A reducer that copies the account-setting state with a new asynchronous subscription detail
 * result. Its effect matches PaymentStateLambda; only the parameter name differs.
 */
package app.accountsetting

import com.airbnb.mvrx.Async

object SubscriptionStateLambda : (NewAccountSettingState, Async<ArrayList<Pair<String, String>>>) -> NewAccountSettingState {
    override operator fun invoke(
        state: NewAccountSettingState,
        subscriptionDetailList: Async<ArrayList<Pair<String, String>>>,
    ): NewAccountSettingState {
        return state.copy(
            subscriptionDetailList = subscriptionDetailList
        )
    }
}
