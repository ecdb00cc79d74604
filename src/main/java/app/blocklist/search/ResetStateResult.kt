package app.blocklist.search

import b3.m_2

class ResetStateResult: (ViewState) -> ViewState {

    override fun invoke(state: ViewState): ViewState {
        // Replaces the subscription result with m_2(null) and leaves every other field as it was.
        return state.copy(
            subscriptionResult = m_2(null)
        )
    }

    companion object {
        val instance = ResetStateResult()
    }
}
