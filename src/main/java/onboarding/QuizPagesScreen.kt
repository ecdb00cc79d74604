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
    // Strings are resolved once when this enters composition; with no remember keys, a locale
    // change while the screen is shown does not refresh them.
    val bulletPoints =
        remember {
            listOf(
                context.getString(R.string.quiz_bullet_1),
                context.getString(R.string.quiz_bullet_2),
                context.getString(R.string.quiz_bullet_3),
            )
        }
    // Always takes the fifth entry, so getQuestionsList() must hold at least five items or this
    // throws IndexOutOfBoundsException.
    val firstQuiz =
        remember { QuizAnswerTracker.pairs[4] }

    // -1 matches none of the option indexes 0..2, so no option starts selected.
    val selectedIndex = remember { mutableStateOf(-1) }

    Box(modifier = Modifier.fillMaxSize()) {
        LazyColumn(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = scaledDp(16), vertical = scaledDp(0)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            itemLambdaSpacer()
            itemLambdaText()

            item { TitledPairItem(firstQuiz) }

            // Handle all bullet points generically

            bulletPoints.forEachIndexed { index, text ->
                item {
                    // One-based label, e.g. index 0 shows "1".
                    val number = (index + 1).toString()
                    // Keyed on index and selectedPage; selectedIndex is remembered above, so it is
                    // the same object for every row.
                    val handleClick =
                        remember(index, selectedPage) {
                            QuizQuestionAnswerAction(index, selectedPage, selectedIndex)
                        }
                    QuizOptionItem(
                        selectedIndex = selectedIndex,
                        number = number,
                        text = text,
                        index = index,
                        onClick = handleClick,
                    )
                }
            }
        }
    }
}
