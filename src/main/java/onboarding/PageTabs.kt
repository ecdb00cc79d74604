/*
 * Shows a centred lazy column that starts with a spacer, a text row and a quiz pair row, followed
 * by one question row per page title. The titles and the pair are read once and remembered. Every
 * question row shares a single selectedIndex state and the caller's selectedPage, so each row can
 * see which one is open.
 */
package onboarding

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
import appcontext.AppContextProvider
import app.onboarding.OnboardingPage
import org.syretec.torlelio.R
import quiz.QuizAnswerTracker
import dimens.scaledDp

@Composable
fun showPageTabs(
    selectedPage: MutableState<OnboardingPage>
) {
    val context = LocalContext.current

    // The strings come from AppContextProvider and are cached by remember, so they are not read
    // again on recomposition.
    val titles = remember {
        listOf(
            AppContextProvider.get().getString(R.string.page_one),
            AppContextProvider.get().getString(R.string.page_two),
            AppContextProvider.get().getString(R.string.page_three)
        )
    }

    // The element at index 5 is captured on first composition and reused on every recomposition.
    val pair = remember { QuizAnswerTracker.pairs[5] }

    // index of the currently expanded question, -1 when none is open
    val selectedIndex = remember { mutableStateOf(-1) }

    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(16.scaledDp, 0.scaledDp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            item(content = FourthPageComposables.itemLambdaSpacer)
            item(content = FourthPageComposables.itemLambdaText)
            // The trailing () invokes what PairTextItem(pair) returns inside the item.
            item { PairTextItem(pair)() }
            // Row i gets index 0, 1 or 2, so any of them can differ from the -1 that selectedIndex
            // uses for none.
            titles.forEachIndexed { i, label ->
                item {
                    QuestionItem(selectedIndex, i, label, selectedPage)() }

            }
        }
    }
}
