package userSegment

import b3.B_2
import b3.b0_2
import b3.b_2
import org.syretec.torlelio.features.userSegmentQuestionIntroPage.data.UserSegmentQuestionIntroDataModel

/**
 * Defaults form the initial state; the error pair starts with its flag false.
 */
data class UserSegmentQuestionIntroState(
    val getUserSegmentQuestionIntroDataList: b_2<List<UserSegmentQuestionIntroDataModel>> = b0_2,
    val editTextErrorMessage: Pair<Boolean, String> = Pair(false, ""),
    val netWorkCallMessage: b_2<String> = b0_2
) : B_2
