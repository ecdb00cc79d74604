/*
 * Builds the two header parts of a quiz page. Both read the same zero-based page index from
 * pageIndexState: one draws the progress, the other the current question's name. The caller must
 * keep the index within questionList.
 */
package app.onboarding.quiz

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import components.ComposeHelper
import dimens.scaledSp
import onboarding.SmallProgressBar

/**
 * Progress of the quiz: the current page out of all questions.
 */
@Composable
fun QuizHeader(pageIndexState: MutableState<Int>, questionList: List<QuizCategory>) {
    // Adding one turns the zero-based index into a step count. For example, index 0 of 5 questions
    // shows as step 1 of 5.
    SmallProgressBar(pageIndexState.value + 1, questionList.size)
    ComposeHelper.spacer(16, Modifier)
}

/**
 * The question of the current page.
 */
@Composable
fun QuizSubHeader(pageIndexState: MutableState<Int>, questionList: List<QuizCategory>) {
    // Indexing the list throws if the page index is outside it, and any index throws on an empty
    // list.
    Text(
        text = questionList[pageIndexState.value].categoryName,
        modifier = Modifier.fillMaxWidth(),
        style = MaterialTheme.typography.h5.copy(
            color = colorResource(2131034192),
            fontSize = scaledSp(22).sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start
        )
    )
    // Same 16 spacing as under the progress bar, so the question and the options are spaced like
    // the header.
    ComposeHelper.spacer(16, Modifier)
}
