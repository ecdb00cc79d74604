/*
 * Lays out a quiz screen as a vertically scrolling lazy column: a spacer, a text line, a titled
 * item built from stored option data, then one question item for each quiz question. Each question
 * item receives the selected-page state, and all of them share a selectedQuestion state that
 * records which question index was picked.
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
import androidx.compose.ui.unit.dp
import app.onboarding.OnboardingPage
import quiz.QuizAnswerTracker

@Composable
fun PagesScreen(selectedPage: MutableState<OnboardingPage>) {
    val context = LocalContext.current
    // The strings are read once and kept across recompositions; each question's position in this
    // list becomes its index.
    val quizList = remember {
        listOf(
            context.getString(R.string.quiz_question_1),
            context.getString(R.string.quiz_question_2),
            context.getString(R.string.quiz_question_3)
        )
    }

    val quizOptionsList = remember { QuizAnswerTracker.pairs[7] }
    // -1 means no question has been chosen yet.
    val selectedQuestion = remember { mutableStateOf(-1) }

    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        LazyColumn(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.fillMaxWidth(fraction = 1f).padding(vertical = 0.dp, horizontal = 16.dp)
        ) {
            item(content = PremiumPageComposables.itemLambdaSpacer)

            item(content = PremiumPageComposables.itemLambdaText)

            item {
                PremiumTitledItem(quizOptionsList)()
            }

            quizList.forEachIndexed { index, question ->
                item {
                    // with brings the item into scope so that its invoke runs inside this item's
                    // LazyItemScope.
                    with(QuizQuestionItem(selectedQuestion, index, question, selectedPage)) { invoke() }
                }
            }
        }
    }
}
