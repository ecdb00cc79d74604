package app.blocklist.search

import com.airbnb.mvrx.Success

/**
 * State reducer that sets [NewKeywordWebsiteAppListState.isItemNewAllBlockOrBlockWhiteDeleteSuccess]
 * to a successful `false`.
 */
class ResetStateLambda(
    `$arity`: Int
) : Function1<NewKeywordWebsiteAppListState, NewKeywordWebsiteAppListState> {
    /**
     * copy keeps every other field and replaces only isItemNewAllBlockOrBlockWhiteDeleteSuccess.
     */
    override operator fun invoke(p1: NewKeywordWebsiteAppListState): NewKeywordWebsiteAppListState {
        return p1.copy(isItemNewAllBlockOrBlockWhiteDeleteSuccess = Success(false))
    }

    companion object {
        /**
         * Holds no state, so one shared instance serves every call.
         */
        val INSTANCE = ResetStateLambda(1)
    }
}
