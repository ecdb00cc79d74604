/*
 * Renders the onboarding quiz from a remembered list of seven question categories, a lazy list of
 * options for the current position, and a continue button shown only at the first position. The
 * user's picks collect in a snapshot list. advanceQuiz appends them, tagged with the question id,
 * to a JSON payload kept in shared preferences. It then adds id-specific points to
 * quizAnswerTracker, clears the picks, may switch the onboarding page, waits, and moves on to the
 * next position or to the completion page. A list position and a question id differ: the list
 * holds ids in the order 0, 1, 6, 2, 3, 4, 5.
 */
package app.onboarding.quiz

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.blocker.prompts.CommonUtils
import logging.AppLogger
import onboarding.ContinueButton
import app.onboarding.OnboardingPage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import org.syretec.torlelio.R
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

@Composable
fun QuizScreen(
    selectedPage: MutableState<OnboardingPage>, selectedIndex: MutableState<Int>, coroutineScope: CoroutineScope
) {
    val context: Context = LocalContext.current
    // The strings are read once, when remember first runs, and later recompositions reuse this
    // list. Within each category, selectedIndex numbers the options from 0 up.
    val questionList = remember {
        arrayListOf<QuizCategory>().apply {
            add(
                QuizCategory(
                    categoryName = context.getString(R.string.str_question_one),
                    id = 0,
                    options = listOf(
                        QuizOption(
                            options = context.getString(R.string.str_ans_one),
                            selectedIndex = 0
                        ),
                        QuizOption(
                            options = context.getString(R.string.str_ans_two),
                            selectedIndex = 1
                        ),
                        QuizOption(
                            options = context.getString(R.string.str_ans_three),
                            selectedIndex = 2
                        ),
                        QuizOption(
                            options = context.getString(R.string.str_ans_four),
                            selectedIndex = 3
                        ),
                        QuizOption(
                            options = context.getString(R.string.str_ans_five),
                            selectedIndex = 4
                        ),
                    ),
                )
            )
            add(
                QuizCategory(
                    categoryName = context.getString(R.string.str_question_two),
                    id = 1,
                    options = listOf(
                        QuizOption(
                            options = context.getString(R.string.str_ans_six),
                            selectedIndex = 0
                        ),
                        QuizOption(
                            options = context.getString(R.string.str_ans_seven),
                            selectedIndex = 1
                        ),
                        QuizOption(
                            options = context.getString(R.string.str_ans_eight),
                            selectedIndex = 2
                        ),
                        QuizOption(
                            options = context.getString(R.string.str_ans_nine),
                            selectedIndex = 3
                        ),
                        QuizOption(
                            options = context.getString(R.string.str_ans_ten),
                            selectedIndex = 4
                        ),
                    ),
                )
            )
            // Id 6 sits at list position 2, so it is the third question shown. No score branch
            // matches it, but it routes to PERSONALIZED_INFO in advanceQuiz.
            add(
                QuizCategory(
                    categoryName = context.getString(R.string.str_question_seven),
                    id = 6,
                    options = listOf(
                        QuizOption(
                            options = context.getString(R.string.str_ans_twenty_eight),
                            selectedIndex = 0
                        ),
                        QuizOption(
                            options = context.getString(R.string.str_ans_twenty_nine),
                            selectedIndex = 1
                        ),
                        QuizOption(
                            options = context.getString(R.string.str_ans_thirty),
                            selectedIndex = 2
                        ),
                        QuizOption(
                            options = context.getString(R.string.str_ans_thirty_one),
                            selectedIndex = 3
                        ),
                    ),
                )
            )
            // Id 2 sits at position 3, after id 6, so list order and id order diverge from here
            // on.
            add(
                QuizCategory(
                    categoryName = context.getString(R.string.str_question_three),
                    id = 2,
                    options = listOf(
                        QuizOption(
                            options = context.getString(R.string.str_ans_eleven),
                            selectedIndex = 0
                        ),
                        QuizOption(
                            options = context.getString(R.string.str_ans_twelve),
                            selectedIndex = 1
                        ),
                        QuizOption(
                            options = context.getString(R.string.str_ans_thirteen),
                            selectedIndex = 2
                        ),
                        QuizOption(
                            options = context.getString(R.string.str_ans_fourteen),
                            selectedIndex = 3
                        ),
                        QuizOption(
                            options = context.getString(R.string.str_ans_fifteen),
                            selectedIndex = 4
                        ),
                    ),
                )
            )
            add(
                QuizCategory(
                    categoryName = context.getString(R.string.str_question_four),
                    id = 3,
                    options = listOf(
                        QuizOption(
                            options = context.getString(R.string.str_ans_sixteen),
                            selectedIndex = 0
                        ),
                        QuizOption(
                            options = context.getString(R.string.str_ans_seventeen),
                            selectedIndex = 1
                        ),
                        QuizOption(
                            options = context.getString(R.string.str_ans_eighteen),
                            selectedIndex = 2
                        ),
                        QuizOption(
                            options = context.getString(R.string.str_ans_nineteen),
                            selectedIndex = 3
                        ),
                    ),
                )
            )

            add(
                QuizCategory(
                    categoryName = context.getString(R.string.str_question_six),
                    id = 4,
                    options = listOf(
                        QuizOption(
                            options = context.getString(R.string.str_ans_twenty),
                            selectedIndex = 0
                        ),
                        QuizOption(
                            options = context.getString(R.string.str_ans_twenty_one),
                            selectedIndex = 1
                        ),
                        QuizOption(
                            options = context.getString(R.string.str_ans_twenty_two),
                            selectedIndex = 2
                        ),
                        QuizOption(
                            options = context.getString(R.string.str_ans_twenty_three),
                            selectedIndex = 3
                        ),
                        QuizOption(
                            options = context.getString(R.string.str_ans_twenty_four),
                            selectedIndex = 4
                        ),
                    ),
                )
            )

            // Id 5 is the last position (6) and has only two options. Advancing from it leads to
            // QUIZ_COMPLETE_PAGE.
            add(
                QuizCategory(
                    categoryName = context.getString(R.string.str_question_five),
                    id = 5,
                    options = listOf(
                        QuizOption(
                            options = context.getString(R.string.str_ans_twenty_five),
                            selectedIndex = 0
                        ),
                        QuizOption(
                            options = context.getString(R.string.str_ans_twenty_six),
                            selectedIndex = 1
                        ),
                    ),
                )
            )

        }
    }
    // Holds the answer values picked for the current question across recompositions. advanceQuiz
    // empties it after each question, which also turns the continue button grey again.
    val selectedAnsList = remember { mutableStateListOf<Int>() }
    // Starts true and is only passed through as advanceEnabledState; this screen never changes it.
    val isListInitialized = remember { mutableStateOf(true) }

    // Logs the position on every recomposition of this screen.
    AppLogger.d("selectedIndex==>>${selectedIndex.value}")

    Column(modifier = Modifier
        .fillMaxSize()
        .padding(horizontal = 16.dp, vertical = 0.dp)) {
        // weight(1f) gives the list the height left over after the button, keeping the button
        // below the list.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // QuizOptionsListContent returns a function, which is called with this LazyListScope
            // receiver so it can add the items.
            QuizOptionsListContent(
                questionList = questionList,
                pageIndexState = selectedIndex,
                selectedOptions = selectedAnsList,
                advanceEnabledState = isListInitialized,
                scope = coroutineScope,
                answerState = selectedPage
            )(this)
        }
        // Only position 0, the question with id 0, shows a continue button here.
        if (selectedIndex.value == 0) {
            ContinueButton(
                text = stringResource(R.string.str_continue),
                textColor = if (selectedAnsList.isEmpty()) colorResource(R.color.FF959595) else colorResource(
                    R.color.white
                ),
                colors = if (selectedAnsList.isEmpty()) colorResource(R.color.FF333333) else colorResource(
                    R.color.colorPrimary
                ),
                onClick = NextPageClickAction(selectedAnsList, coroutineScope, selectedIndex, selectedPage, questionList),
            )
        }
    }
}

/**
 * Records the current question's picks, scores them, and moves the quiz forward.
 * pageIndexState.value must be a valid position in questionList.
 */
suspend fun advanceQuiz(
    answerIndex: MutableList<Int>,
    pageIndexState: MutableState<Int>,
    page: MutableState<OnboardingPage>,
    questionList: List<QuizCategory>,
) {
    // A position outside 0 until size throws IndexOutOfBoundsException here.
    val data = questionList[pageIndexState.value]

    // A separate copy is taken because answerIndex is cleared further down, and the saved answer
    // must keep its values.
    val quizAnswers = answerIndex.toList()

    val currentQuestionId = data.id
    val currentSelectedAnswers = quizAnswers

    // Handle clearing for the first question
    if (currentQuestionId == 0) {
        // Answers saved by an earlier run are dropped, so going through question 0 again starts a
        // fresh payload instead of appending to old data.
        TorleLioAppSharePref.ONBOARDING_QUESTION_ANS_DATA = ""
    }

    // Parse existing answer data
    val existingJson = TorleLioAppSharePref.ONBOARDING_QUESTION_ANS_DATA
    // A null result falls back to an empty list on the next line.
    val existingData = CommonUtils.fromJson(OnboardingQuizPayload::class.java, existingJson)

    // New answers are appended without looking for an entry with the same id. Saving the same
    // question twice therefore stores two entries.
    val quizAnswerList = existingData?.questions?.toMutableList() ?: ArrayList()

    // Prepare answer data
    val quizAnswer = QuizAnswer().apply {
        // The stored id is the question id, not the list position; for id 6 at position 2, the
        // value 6 is saved.
        id = currentQuestionId
        selectedAnsList = currentSelectedAnswers
    }

    // Add new answer to the list
    quizAnswerList.add(quizAnswer)

    // Get FirebaseUser ID
    val firebaseUserId = CommonUtils.getCurrentUser()?.uid ?: ""

    // Create payload
    val onboardingQuizPayload = OnboardingQuizPayload(
        uid = firebaseUserId, questions = quizAnswerList
    )

    // Save updated data
    TorleLioAppSharePref.ONBOARDING_QUESTION_ANS_DATA = CommonUtils.toJson(onboardingQuizPayload)

    // Update score based on question ID
    when (currentQuestionId) {
        // Within each branch, the earliest matching option wins. For id 1 with picks [2, 3]:
        // contains(0) and contains(1) are false, contains(2) is true, so 20 is added. An empty
        // pick list falls to the final else and adds 30.
        1 -> {
            answerIndex.contains(0).let { isSelected ->
                quizAnswerTracker += if (isSelected) 10
                else if (answerIndex.contains(1)) 15
                else if (answerIndex.contains(2)) 20
                else if (answerIndex.contains(3)) 25
                else 30
            }
        }

        // Picks 0 and 3 both give 10, picks 1 or 2 give 2, and anything else, including pick 4 or
        // no pick, gives 5.
        2 -> {
            answerIndex.contains(0).let { isSelected ->
                quizAnswerTracker += if (isSelected) 10
                else if (answerIndex.contains(1) || answerIndex.contains(2)) 2
                else if (answerIndex.contains(3)) 10
                else 5
            }
        }

        // Picks 0, 1 and 2 give 8, 10 and 6. Pick 3, any other value, or no pick gives 5.
        3 -> {
            answerIndex.contains(0).let { isSelected ->
                quizAnswerTracker += if (isSelected) 8
                else if (answerIndex.contains(1)) 10
                else if (answerIndex.contains(2)) 6
                else if (answerIndex.contains(3)) 5
                else 5
            }
        }

        // Only pick 0 gives 30; every other case, including no pick, gives 6. Ids 0, 4 and 6 have
        // no branch, so they add no points.
        5 -> {
            answerIndex.contains(0).let { isSelected ->
                quizAnswerTracker += if (isSelected) 30
                else if (answerIndex.contains(1)) 6
                else 6
            }
        }
    }

    // Clear selected answers and navigate to next page
    answerIndex.clear()

    // The page changes only for ids 2, 3, 4 and 6. For ids 0, 1 and 5 the page is left as it was
    // before the position step below.
    if (currentQuestionId == 3) {
        page.value = OnboardingPage.BLOCK_UNLIMITED_WEBSITES
    } else if(currentQuestionId == 2 || currentQuestionId == 4 || currentQuestionId == 6) {
        page.value = OnboardingPage.PERSONALIZED_INFO
    }

    // The page switch above takes effect before this pause, and the position only advances after
    // it.
    delay(300)

    // With seven questions the last position is 6. At position 6 (id 5), 6 < 6 is false, so the
    // quiz ends on the completion page instead of stepping past the list.
    if (pageIndexState.value < questionList.size - 1) {
        pageIndexState.value++
    } else {
        AppLogger.d("==>>11")
        // The position stays at 6 here, so calling advanceQuiz again would save and score id 5 a
        // second time.
        page.value = OnboardingPage.QUIZ_COMPLETE_PAGE
    }
}
