/*
 * Immutable Mavericks state for the question intro screen. It holds the option-list load, an error
 * flag with a message for the text field, and a network call result, which start as uninitialized
 * or off.
 */
package userSegment

import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.Async
import org.syretec.torlelio.features.userSegmentQuestionIntroPage.data.UserSegmentQuestionIntroDataModel

data class UserSegmentQuestionIntroState(
    val getUserSegmentQuestionIntroDataList: Async<List<UserSegmentQuestionIntroDataModel>> = Uninitialized,
    val editTextErrorMessage: Pair<Boolean, String> = Pair(false, ""),
    val netWorkCallMessage: Async<String> = Uninitialized
) : MavericksState
