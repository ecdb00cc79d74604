/*
 * Draws a scrolling onboarding question with one option row for each localized tab string. The
 * four option labels and the question entry are looked up once and remembered, so recompositions
 * reuse them. A single remembered selection index goes to every option row together with the page
 * state passed in. The rows themselves come from FaqItemContent, built fresh each time an item
 * recomposes.
 */
package onboarding

import org.syretec.torlelio.R

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.onboarding.OnboardingPage
import quiz.QuizAnswerTracker
import dimens.scaledDp

@Composable
fun PageList(selectedPage: MutableState<OnboardingPage>) {

    val context = LocalContext.current
    val tabs = remember {
        listOf(
            context.getString(R.string.rate_us_feedback_tab_1),
            context.getString(R.string.rate_us_feedback_tab_2),
            context.getString(R.string.rate_us_feedback_tab_3),
            context.getString(R.string.rate_us_feedback_tab_4),
        )
    }
    // The lookup runs only on first composition, and later recompositions reuse the stored value.
    val answer = remember { QuizAnswerTracker.pairs[1] }


    // -1 stands for no option chosen. Indices 0 to 3 line up with the four entries of tabs.
    val selectedQuiz = remember { mutableStateOf(-1) }
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        LazyColumn(
            Modifier
                .fillMaxWidth(1f)
                .padding(vertical = 0.scaledDp, horizontal = 16.scaledDp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            item {
                Spacer(modifier = Modifier.height(16.scaledDp))
            }
            item {
                Divider(
                    modifier = Modifier.padding(horizontal = 0.scaledDp)
                )
            }


            // Question
            item {
                InfoSectionItem(answer)

            }

            // Options, one item each
            tabs.forEachIndexed { index, title ->
                item {
                    // Every row gets the same selectedQuiz state and the caller's selectedPage,
                    // plus its own index and label.
                    with(FaqItemContent(selectedQuiz, index, title, selectedPage)) { invoke() }
                }
            }
        }
    }
}
