package app.blocklist.search

import b3.b_2

/**
 * Same update as SetSubscriptionResult: only subscriptionResult is replaced with the given async
 * value.
 */
class SetSubscriptionResultAlt: (ViewState, b_2<*>) -> ViewState {
    override fun invoke(state: ViewState, async: b_2<*>): ViewState {
        return state.copy(
            subscriptionResult = async
        )
    }

    companion object {
        val instance = SetSubscriptionResultAlt()
    }
}
