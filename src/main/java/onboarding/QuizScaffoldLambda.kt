/*
 * Fills a lazy list with three items in fixed order: a placeholder title, the result column for
 * quizScreen, and the expandable info line. It keeps the same state objects it was given and hands
 * them on to the items it creates.
 */
package onboarding

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList

class QuizScaffoldLambda(
    expanded: MutableState<Boolean>,
    invasionInformation: MutableState<String>,
    val quizScreen: SnapshotStateList<Pair<Pair<String, String>, Pair<Int, Int>>>
) : (LazyListScope) -> Unit {
    val expanded: State<Boolean> = expanded
    val invasionInformation: State<String> = invasionInformation

    override fun invoke(listScope: LazyListScope) {
        listScope.item(content = PlaceholderComposables.placeholderTitleItem)
        listScope.item { ResultColumnItem(quizScreen)() }
        listScope.item {
            ExpandedInfoItem(
                expanded as MutableState<Boolean>,
                invasionInformation as MutableState<String>
            )()
        }
    }
}
