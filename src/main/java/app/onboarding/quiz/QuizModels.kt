package app.onboarding.quiz

import androidx.annotation.Keep

/**
 * One answer of a quiz question: its text and its position in the question's option list, which
 * also serves as its id.
 */
@Keep
data class QuizOption(
    val options: String,
    val selectedIndex: Int
) {
    val text: String get() = options
    val id: Int get() = selectedIndex
}

/**
 * One quiz question. The id decides the scoring and the page that follows it.
 */
@Keep
data class QuizCategory(
    val categoryName: String,
    val id: Int,
    val options: List<QuizOption>
)

/**
 * The options picked for one question, as stored in ONBOARDING_QUESTION_ANS_DATA.
 */
@Keep
class QuizAnswer {
    var id: Int = 0
    var selectedAnsList: List<Int> = emptyList()
}

/**
 * All answers of one quiz run with the user they belong to.
 */
@Keep
data class OnboardingQuizPayload(
    val uid: String,
    val questions: List<QuizAnswer>
)

/**
 * Score of the current quiz run; each scored question adds to it.
 */
var quizAnswerTracker: Int = 0
