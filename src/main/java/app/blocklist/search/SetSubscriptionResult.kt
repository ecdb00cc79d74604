package app.blocklist.search

import b3.b_2

/**
 * Stores any async result in subscriptionResult and copies every other field unchanged.
 */
class SetSubscriptionResult: (ViewState, b_2<*>) -> ViewState {
    override fun invoke(state: ViewState, async: b_2<*>): ViewState {
        return state.copy(
            subscriptionResult = async
        )
    }

    companion object {
        val instance = SetSubscriptionResult()
    }
}
