package app.blocklist.search

import b3.b_2

/**
 * Writes the given async value to subscriptionResult and nothing else, using one shared instance.
 */
class SetResultStateAlt: (ViewState, b_2<*>) -> ViewState {
    override fun invoke(state: ViewState, async: b_2<*>): ViewState {
        return state.copy(
            subscriptionResult = async
        )
    }

    companion object {
        val instance = SetResultStateAlt()
    }
}
