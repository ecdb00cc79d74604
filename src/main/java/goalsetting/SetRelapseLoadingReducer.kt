/*
 * Reducer that returns the state with only isRelapseLoading replaced by the given Async value.
 */
package goalsetting

import com.airbnb.mvrx.Async
import app.posting.PostingErrorMessageAndStatusCode

val SetRelapseLoadingReducer:
    GoalSettingPageState.(Async<PostingErrorMessageAndStatusCode>) -> GoalSettingPageState =
    { isRelapseLoading ->
        copy(isRelapseLoading = isRelapseLoading)
    }
