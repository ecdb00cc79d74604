package userSegment

import b3.b_2
import org.syretec.torlelio.features.userSegmentQuestionIntroPage.data.UserSegmentQuestionIntroDataModel

object UserSegmentIntroReducer :
    (UserSegmentQuestionIntroState, b_2<List<UserSegmentQuestionIntroDataModel>>) -> UserSegmentQuestionIntroState {

    /**
     * Replaces only the option list; the error and network message fields carry over unchanged.
     */
    override fun invoke(
        state: UserSegmentQuestionIntroState,
        value: b_2<List<UserSegmentQuestionIntroDataModel>>
    ): UserSegmentQuestionIntroState {
        return state.copy(
            getUserSegmentQuestionIntroDataList = value
        )
    }

}
