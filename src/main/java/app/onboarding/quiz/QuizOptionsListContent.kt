/*
 * Fills a lazy list for the current quiz page with, in order, a top spacer, QuizHeader,
 * QuizSubHeader, one QuizOptionItem per option, and a bottom spacer. Every option item receives
 * the same shared selection list, states, scope and question list.
 */
package app.onboarding.quiz

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.onboarding.OnboardingPage
import kotlinx.coroutines.CoroutineScope
import kotlin.Unit

class QuizOptionsListContent(private val questionList: ArrayList<QuizCategory>, private val pageIndexState: MutableState<Int>, private val selectedOptions: MutableList<Int>, private val advanceEnabledState: MutableState<Boolean>, private val scope: CoroutineScope, private val answerState: MutableState<OnboardingPage>) :
    Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item {
            Spacer(modifier = Modifier.padding(vertical = 10.dp))
        }
        lazyListScope.item {
            QuizHeader(pageIndexState, questionList)
        }
        lazyListScope.item {
            QuizSubHeader(pageIndexState, questionList)
        }
        // Options are taken from questionList at the current page index, which must lie within the
        // list or the lookup throws. A page with 4 options yields 7 items in total.
        val options = questionList[pageIndexState.value].options
        options.forEach { option ->
            lazyListScope.item {
                QuizOptionItem(option, pageIndexState, advanceEnabledState, answerState, selectedOptions, scope, questionList);
            };
        };
        lazyListScope.item {
            Spacer(modifier = Modifier.padding(vertical = 16.dp))
        };
    };
}
