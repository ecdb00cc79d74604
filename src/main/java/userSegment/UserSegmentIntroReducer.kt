/*
 * Reducer that stores an asynchronous load result in the screen state. Because it uses copy, only
 * the option-list field changes, so a Loading value followed by Success leaves the error message
 * and the network result as they were.
 */
package userSegment

import com.airbnb.mvrx.Async
import org.syretec.torlelio.features.userSegmentQuestionIntroPage.data.UserSegmentQuestionIntroDataModel

object UserSegmentIntroReducer :
    (UserSegmentQuestionIntroState, Async<List<UserSegmentQuestionIntroDataModel>>) -> UserSegmentQuestionIntroState {

    override fun invoke(
        state: UserSegmentQuestionIntroState,
        value: Async<List<UserSegmentQuestionIntroDataModel>>
    ): UserSegmentQuestionIntroState {
        return state.copy(
            getUserSegmentQuestionIntroDataList = value
        )
    }

}
