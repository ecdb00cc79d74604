/*
 * Builds the answer options for the user-segment question intro screen: six models that pair the
 * ids "1" to "6" with string resources, returned in random order. The strings are resolved through
 * the Context taken from the view model's repository.
 */
package userSegment

import org.syretec.torlelio.R
import org.syretec.torlelio.features.userSegmentQuestionIntroPage.UserSegmentQuestionIntroViewModel
import org.syretec.torlelio.features.userSegmentQuestionIntroPage.data.UserSegmentQuestionIntroDataModel
import java.util.Collections

class UserSegmentDataListLoader(private val viewModel: UserSegmentQuestionIntroViewModel) {
    /**
     * Each call builds a new list in which only the order varies. Every id stays tied to its own
     * option string, so id "3" always carries option3's text.
     */
    suspend fun load(): List<UserSegmentQuestionIntroDataModel> {
        val context = viewModel.dataRepository.appContext;
        return ArrayList<UserSegmentQuestionIntroDataModel>().apply {
            add(
                UserSegmentQuestionIntroDataModel(
                    "1",
                    context.getString(R.string.user_segment_question_option1)
                )
            )
            add(
                UserSegmentQuestionIntroDataModel(
                    "2",
                    context.getString(R.string.user_segment_question_option2)
                )
            )
            add(
                UserSegmentQuestionIntroDataModel(
                    "3",
                    context.getString(R.string.user_segment_question_option3)
                )
            )
            add(
                UserSegmentQuestionIntroDataModel(
                    "4",
                    context.getString(R.string.user_segment_question_option4)
                )
            )
            add(
                UserSegmentQuestionIntroDataModel(
                    "5",
                    context.getString(R.string.user_segment_question_option5)
                )
            )
            add(
                UserSegmentQuestionIntroDataModel(
                    "6",
                    context.getString(R.string.user_segment_question_option6)
                )
            )
            // Shuffles the list in place with the default random source, so callers must match
            // answers by id, not by position. For example, the six items can come back in the
            // order 4, 1, 6, 2, 5, 3.
            Collections.shuffle(this)
        }
    }
}
