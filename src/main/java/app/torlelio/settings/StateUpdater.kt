package app.torlelio.settings

import app.blocklist.search.NewKeywordWebsiteAppListState
import com.airbnb.mvrx.Success

// kind 0 sets the loading flag of the settings state; any other kind stores the value
// as a successful result in the keyword list state.
class StateUpdater(private val kind: Int, private val value: Boolean) : (Any) -> Any {
    override fun invoke(state: Any): Any {
        return when (kind) {
            // The state passed in must match kind, or the cast throws ClassCastException.
            0 -> (state as NewTorleLioSettingState).copy(isLoading = value)
            else -> (state as NewKeywordWebsiteAppListState).copy(
                isItemNewAllBlockOrBlockWhiteDeleteSuccess = Success(
                    value
                )
            )
        }
    }
}
