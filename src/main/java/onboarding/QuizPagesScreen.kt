/*
 * Builds two onboarding quiz pages, each a centered lazy list inside a full-screen box. Each page
 * shows a heading block, then one entry from QuizAnswerTracker.pairs, then numbered answer
 * options. Each page keeps its selected index in local state that starts at -1. In
 * QuizPagesContent, clicks go to QuizQuestionAnswerAction. QuizPagesScreen hands each option to
 * QuizFlowOptionItem, which records the answer and changes selectedPage.
 */
package onboarding

import org.syretec.torlelio.R

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.onboarding.OnboardingPage
import dimens.scaledDp
import quiz.QuizAnswerTracker

@Composable
fun QuizPagesContent(selectedPage: MutableState<OnboardingPage>) {
    val context = LocalContext.current
    // Resolved once and remembered, so recompositions don't read the resources again.
    val bulletPoints =
        remember {
            listOf(
                context.getString(R.string.quiz_bullet_1),
                context.getString(R.string.quiz_bullet_2),
                context.getString(R.string.quiz_bullet_3),
            )
        }
    // Entry 4 of QuizAnswerTracker.pairs is read on first composition only; later changes to it
    // are not seen here.
    val firstQuiz =
        remember { QuizAnswerTracker.pairs[4] }

    // -1 lies outside the option indices 0..2, so no option matches at first.
    val selectedIndex = remember { mutableStateOf(-1) }

    Box(modifier = Modifier.fillMaxSize()) {
        LazyColumn(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = scaledDp(16), vertical = scaledDp(0)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            item(content = SecondPageComposables.itemLambdaSpacer)
            item(content = SecondPageComposables.itemLambdaText)

            item { with(TitledPairItem(firstQuiz)) { invoke() } }

            // Handle all bullet points generically

            bulletPoints.forEachIndexed { index, text ->
                item {
                    // One-based label: index 0 shows "1".
                    val number = (index + 1).toString()
                    val handleClick =
                        remember(index, selectedPage) {
                            // Built once per index and page state; the action also receives
                            // selectedIndex, the state the options use to show selection.
                            QuizQuestionAnswerAction(index, selectedPage, selectedIndex)
                        }
                    OnBoardingQuestionOption(
                        isSelected = selectedIndex,
                        number = number,
                        optionText = text,
                        index = index,
                        callback = handleClick,
                    )
                }
            }
        }
    }
}

@Composable
fun QuizPagesScreen(selectedPage: MutableState<OnboardingPage>) {
    val context = LocalContext.current
    // The four questions are looked up by numeric resource ids, read once and remembered.
    val questions = remember {
        listOf(
            context.getString(2131888600),
            context.getString(2131888495),
            context.getString(2131886953),
            context.getString(2131887194)
        )
    }
    // Entry 3 of QuizAnswerTracker.pairs, shown through InfoSectionItem as a title with two
    // details.
    val quizAnswers = remember { QuizAnswerTracker.pairs[3] }
    // Shared by all four options; -1 lies outside indices 0..3.
    val selectedQuestionIndex = remember { mutableStateOf(-1) }

    // Box filling the screen that hosts the question list
    Box(modifier = Modifier.fillMaxSize()) {
        LazyColumn(
            Modifier.fillMaxWidth(1f).padding(horizontal = scaledDp(16), vertical = scaledDp(0)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            item(content = ThirdPageComposables.itemLambdaSpacer)
            item(content = ThirdPageComposables.itemLambdaText)
            item { InfoSectionItem(quizAnswers) }
            // On tap, each question's zero-based index becomes the selected value.
            questions.forEachIndexed { index, question ->
                item { QuizFlowOptionItem(selectedQuestionIndex, index, question, selectedPage) }
            }
        }
    }
}
